/*
 * Passes reads, timeouts and close straight to one wrapped source, so subclasses override only the
 * calls they change.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source which forwards all calls to another source. Use this class to apply
 * arbitrary behavior to an existing {@link Source}. For example, to add
 * instrumentation to a source.
 */
public abstract class ForwardingSource implements Source {

    private final Source delegate;

    public ForwardingSource(Source delegate) {
        // A null delegate is rejected here, so later calls never need to check it.
        if (delegate == null) throw new NullPointerException();
        this.delegate = delegate;
    }

    /**
     * Returns the same delegate as delegate().
     */
    public final Source _deprecated_delegate() {
        return delegate;
    }

    public final Source delegate() {
        return delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A null sink fails here, before the delegate is called.
        if (sink == null) throw new NullPointerException();
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public String toString() {
        // Renders as the subclass's simple name wrapping the delegate's text, for example
        // Name(delegate text).
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
