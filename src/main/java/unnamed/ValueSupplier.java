/*
 * Defers building a value from a ComponentSource until invoke is called, with the kind chosen at
 * construction selecting which of six static factories receives it.
 */
package unnamed;


import yads.cx2;
import yads.uw2;
import yads.wx2;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ComponentSource value;

    public ValueSupplier(ComponentSource source, int i) {
        this.kind = i;
        this.value = source;
    }

    @Override
    public final Object invoke() {
        // Each call invokes the factory again and nothing is cached here; kinds 5 and above, and
        // negative kinds, all use wx2.a.
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException("okhttp RealWebSocket has no public factory for this component");
            }
            case 1: {
                return cx2.a(this.value);
            }
            case 2: {
                return cx2.b(this.value);
            }
            case 3: {
                return uw2.a(this.value);
            }
            case 4: {
                return uw2.b(this.value);
            }
            default: {
                return wx2.a(this.value);
            }
        }
    }
}
