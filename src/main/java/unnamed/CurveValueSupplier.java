/*
 * Supplier that passes the four stored control values to one of two nm4 functions, with zeros in
 * fixed slots: kind 0 calls nm4.a with two leading zeros, and any other kind calls nm4.b with
 * zeros first and fourth.
 */
package unnamed;

import yads.nm4;

public final class CurveValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final float ctrlX1;

    public final float ctrlX2;

    public final float ctrlY1;

    public final float ctrlY2;

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> nm4.a(0.0F, 0.0F, this.ctrlX1, this.ctrlX2, this.ctrlY1, this.ctrlY2);
            // For example, kind 1 with values (1, 2, 3, 4) calls nm4.b(0, 1, 2, 0, 3, 4).
            default -> nm4.b(0.0F, this.ctrlX1, this.ctrlX2, 0.0F, this.ctrlY1, this.ctrlY2);
        };
    }

    public CurveValueSupplier(float ctrlX1, float ctrlX2, float ctrlY1, float ctrlY2, int kind) {
        this.kind = kind;
        this.ctrlX1 = ctrlX1;
        this.ctrlX2 = ctrlX2;
        this.ctrlY1 = ctrlY1;
        this.ctrlY2 = ctrlY2;
    }
}
