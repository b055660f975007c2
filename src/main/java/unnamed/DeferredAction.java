/*
 * Packages a later call on an ActionTarget as a Runnable that can be posted and run afterwards;
 * kind 0 calls apply(false), and any other kind calls finish().
 */
package unnamed;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final ActionTarget target;

    public DeferredAction(ActionTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runnable

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.apply(false);
                break;
            default:
                target.finish();
                break;
        }
    }
}
