/*
 * The API 30+ soft-keyboard controller AdEventHandler(View) builds: hide() asks the view's window
 * insets controller to hide the IME.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class KeyboardInsetsController {
    public final int kind;
    public View view;

    public KeyboardInsetsController(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    public void hide() {
        WindowInsetsController controller = view == null ? null : view.getWindowInsetsController();
        if (controller != null) controller.hide(WindowInsets.Type.ime());
    }
}
