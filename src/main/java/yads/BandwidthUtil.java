/*
 * Provides a shared ValueSource constant and a closed-range check from 0 to 1.
 */
package yads;

import unnamed.ZeroSupplier;

public abstract class BandwidthUtil {
    public static final ValueSource UNIT_CHECK = new ZeroSupplier(0);

    /**
     * Both ends are inclusive, and NaN returns false.
     */
    public static final boolean isUnitInterval(double d) {
        return d >= 0.0d && d <= 1.0d;
    }
}
