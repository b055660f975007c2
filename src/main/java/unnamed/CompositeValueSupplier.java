/*
 * Supplier that calls one of four static kx2 methods on the stored source each time invoke() runs:
 * kind 0 calls m, 1 calls c, 2 calls n, and any other kind calls p.
 */
package unnamed;

import yads.kx2;

public final class CompositeValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final kx2 source;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kx2.m(this.source);
            case 1:
                return kx2.c(this.source);
            case 2:
                return kx2.n(this.source);
        }
        return kx2.p(this.source);
    }

    public CompositeValueSupplier(kx2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
