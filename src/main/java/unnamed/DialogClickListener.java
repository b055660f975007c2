/*
 * Dialog button listener by kind; kind 1 is the OK of the recordings screen's "no recordings"
 * dialog, which closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            dialog.dismiss();
            ((Activity) target).finish();
        }
    }
}
