/*
 * Gives each thread its own EventLoop, created on that thread's first call to current() and
 * returned again on every later call from the same thread.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadLocalHolder {

    public static final ThreadLocal threadLocalInstance = new ThreadLocal<>();

    public static EventLoop current() {
        EventLoop looper = (EventLoop)threadLocalInstance.get();

        if (looper == null) {
            Thread th = Thread.currentThread();
            looper = new BlockingEventLoop(th);
            threadLocalInstance.set(looper);
        }
        return looper;
    }
}
