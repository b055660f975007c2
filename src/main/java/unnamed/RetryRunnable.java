/*
 * The banner's delayed retry (BannerAdLoader.retryRunnable, posted 90 s after a failed load by
 * AdEventHandler): it clears the pending-retry flag and tries loadAdIfVisible again, which does
 * nothing once the loader is stopped or destroyed.
 */
package unnamed;

public final class RetryRunnable implements Runnable {
    public final int kind;
    public final BannerAdLoader loader;

    public RetryRunnable(int kind, BannerAdLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.retryScheduled = false;
        loader.loadAdIfVisible();
    }
}
