/*
 * Routes view geometry and transition-visibility changes to a ViewUtilsImpl chosen once when the
 * class loads: the API 29 subclass on Android Q and later, the base class before that. It also
 * defines indexed properties for transitions.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class ViewUtils {

	/**
	 * Not final, so it can be replaced after class init. Both static methods read it on every
	 * call.
	 */
	public static ViewUtilsImpl impl;

	/**
	 * Property for fading transitions.
	 */
	public static final IndexedProperty TRANSLATION_ALPHA;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			impl = new ViewUtilsApi29();
		} else {
			impl = new ViewUtilsImpl();
		}
		TRANSLATION_ALPHA = new IndexedProperty(Float.class, "translationAlpha", 11);
	}

	public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		impl.setLeftTopRightBottom(view, left, top, right, bottom);
	}

	public static void setTransitionVisibility(View view, int transitionVisibility) {
		impl.setTransitionVisibility(view, transitionVisibility);
	}
}
