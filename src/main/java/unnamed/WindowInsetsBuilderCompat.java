/*
 * Builds WindowInsetsCompat instances on top of a platform WindowInsets.Builder. Constructors either
 * seed the builder from existing insets or start empty. The setters convert each inset value to
 * its platform type and store it in the builder. build() runs the base class's pending step, then
 * wraps the platform result.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Builds {@link WindowInsetsCompat} instances on top of a {@link WindowInsets.Builder}.
 */
public class WindowInsetsBuilderCompat extends InsetsBuilderImpl {

	public final WindowInsets.Builder builder;

	/**
	 * Constructs a new instance with all the data from a given
	 * {@link WindowInsetsCompat}.
	 *
	 * @param insets the insets to initialize the builder with.
	 */
	public WindowInsetsBuilderCompat(WindowInsetsCompat insets) {
		super(insets);
		final WindowInsets wi = insets.toWindowInsets();
		// When the source insets have no platform form, this starts from an empty builder instead
		// of failing.
		builder = wi != null ? new WindowInsets.Builder(wi) : new WindowInsets.Builder();
	}

	/**
	 * Constructs a new instance with no initial values.
	 */
	public WindowInsetsBuilderCompat() {
		// The base class is set up through its no-argument constructor here, so it starts with no
		// insets of its own.
		builder = new WindowInsets.Builder();
	}

	/**
	 * Returns a {@link WindowInsetsCompat}
	 * built from the configuration of this {@link WindowInsetsBuilderCompat}.
	 */
	@Override
	public WindowInsetsCompat build() {
		// Called before the platform builder is built, so anything this step sets is part of the
		// result.
		this.applyPending();
		// Built with no view, so the result is not tied to any view hierarchy.
		return WindowInsetsCompat.toWindowInsetsCompat(builder.build(), null);
	}

	@Override
	public void setStableInsets(Insets typeInsets) {
		builder.setStableInsets(typeInsets.toPlatformInsets());
	}

	@Override
	public void setSystemWindowInsets(Insets typeInsets) {
		builder.setSystemWindowInsets(typeInsets.toPlatformInsets());
	}
}
