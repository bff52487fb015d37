package unnamed;

import java.io.IOException;

/**
 * Every call goes straight to the delegate, which must not be null. Subclasses may override q or
 * close to act on reads or closing.
 */
public abstract class ForwardingSource implements s62 {
    public final s62 delegate;

    public ForwardingSource(s62 delegate) {
        qq2.q(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final md2 b() {
        return this.delegate.b();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public long q(qe sink, long byteCount) {
        qq2.q(sink, "sink");
        return this.delegate.q(sink, byteCount);
    }
}
