/*
 * Supplier that defers a call on a jp1 until invoke() runs: kind 0 calls jp1.a and any other kind
 * calls jp1.b. The call is made again on every invoke.
 */
package unnamed;

import yads.jp1;

public final class DualValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final jp1 source;

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> jp1.a(this.source);
            default -> jp1.b(this.source);
        };
    }

    public DualValueSupplier(jp1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
