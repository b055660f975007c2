/*
 * Gives each thread its own EventLooper, created on that thread's first call to current() and
 * returned again on every later call from the same thread.
 */
package unnamed;

public abstract class ThreadLocalHolder {

    public static final ThreadLocal threadLocalInstance = new ThreadLocal<>();

    public static EventLooper current() {
        EventLooper looper = (EventLooper)threadLocalInstance.get();

        if (looper == null) {
            Thread th = Thread.currentThread();
            looper = new ThreadEventLooper(th);
            threadLocalInstance.set(looper);
        }
        return looper;
    }
}
