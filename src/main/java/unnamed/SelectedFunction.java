/*
 * Dispatches invoke to one of two overloads of bx2.a on a fixed target, chosen by the selector
 * given at construction.
 */
package unnamed;

import yads.bx2;
import yads.mo2;
import yads.v03;

public final class SelectedFunction implements kotlin.jvm.functions.Function1 {

    public final int selector;
    public final bx2 target;

    public SelectedFunction(bx2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int n = this.selector;
        bx2 receiver = this.target;
        // Selector 0 casts the argument to mo2, and any other value casts it to v03. An argument
        // of the wrong type throws ClassCastException.
        switch (n) {
            case 0: return bx2.a(receiver, (mo2) obj);
            default: return bx2.a(receiver, (v03) obj);
        }
    }
}
