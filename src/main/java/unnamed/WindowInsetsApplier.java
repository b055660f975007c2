/*
 * Adapts platform inset dispatch to an OnApplyWindowInsetsListener: each WindowInsets is wrapped
 * as WindowInsetsCompat and handed to the listener, and the listener's result is turned back into
 * WindowInsets. Below API 30 the incoming insets are first recorded for the bound view. Insets
 * equal to the last ones go straight to the listener, and new ones are stored and followed by
 * ViewCompat.requestApplyInsets on the dispatching view. lastInsets is the only state, so one
 * instance belongs with one view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * View.OnApplyWindowInsetsListener implementation that stores a
 * 'last inset' reference that is scoped to the bound view's WindowInsets.
 *
 * This implementation is therefore suitable for assigning once to a single view but will work
 * incorrectly if assigned to multiple views.
 */
public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

	public final View view;
	public final OnApplyWindowInsetsListener listener;
	public WindowInsetsCompat lastInsets;

	public WindowInsetsApplier(View view, OnApplyWindowInsetsListener eventListener) {
		this.view = view;
		this.listener = eventListener;
		this.lastInsets = null;
	}

	@Override
	public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
		// The dispatching view v is passed here, while the record step below uses the bound view.
		WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			// Below API 30 the insets are recorded for the bound view, and insets equal to the
			// last ones are passed straight to the listener

			InsetsTracker // syncing the insets we got with the view
					.record(insets, this.view);

			// On the first call lastInsets is null, so by the equals contract this is false and
			// the full path runs. A repeat returns early without updating lastInsets or calling
			// requestApplyInsets.
			if (insetsCompat.equals(this.lastInsets)) {
				return listener.onApplyWindowInsets(v, insetsCompat).toWindowInsets();
			}
		}
		// Stored on every API level, though only the pre-30 branch ever reads it.
		lastInsets = insetsCompat;

		// Actually process the insets and return the result
		insetsCompat = listener.onApplyWindowInsets(v, insetsCompat);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return insetsCompat.toWindowInsets();
		}

		// Reached only below API 30 with insets that differ from the last ones, after the listener
		// has produced its result.
		ViewCompat.requestApplyInsets(v);
		return insetsCompat.toWindowInsets();
	}
}
