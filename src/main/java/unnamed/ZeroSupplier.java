/*
 * A yads.ValueSource that always supplies zero (yads.BandwidthUtil.UNIT_CHECK).
 */
package unnamed;

public final class ZeroSupplier implements yads.ValueSource {
    public final int kind;

    public ZeroSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return 0;
    }
}
