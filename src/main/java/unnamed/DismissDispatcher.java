/*
 * Routes a dialog dismissal to one of several handlers chosen by kind, with one untyped target
 * that each case casts to the type it needs.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;


import java.util.function.Supplier;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;

    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a one-element CountDownTimer array and cancels the timer at index
                // 0 when the dialog closes. The element must be non-null by then.
                CountDownTimer[] timers = (CountDownTimer[]) this.target;
                timers[0].cancel();
                return;
            }
            case 1: {
                yads.ig1.a((yads.ig1) this.target, dialog);
                return;
            }
            case 2: {
                yads.jf1.a((yads.jf1) this.target, dialog);
                return;
            }
            case 3: {
                yads.rs0.a((Supplier) this.target, dialog);
                return;
            }
            // Any kind other than 0–3 is handled as an ss0 target.
            default: {
                yads.ss0.a((yads.ss0) this.target, dialog);
            }
        }
    }

    public DismissDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
