/*
 * Marks that a progress drawable honours the system animator duration scale (material's
 * AnimatorDurationScaleProvider): when one is set and the scale is 0, SpinnerDrawable shows its
 * static drawable instead of animating.
 */
package unnamed;

public final class ProgressSpec {
}
