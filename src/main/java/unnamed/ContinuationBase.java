/*
 * Base for coroutine continuations that carry an explicit context or fall back to the completion's
 * context. getContext asserts the stored context is non-null. The two copy methods follow the
 * interception lifecycle: the first lazily wraps this continuation through the context's
 * interceptor and caches the result, the second hands that wrapper back to the interceptor and
 * marks the slot completed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationBase extends ContinuationImpl {
    /**
     * Fixed at construction; null when built from a null completion, and getContext then throws.
     */
    private final CoroutineContext _context;
    /**
     * Cached interceptor wrapper; transient, so it is left out of serialization.
     */
    private transient Continuation intercepted;

    public ContinuationBase(CoroutineContext coroutineContext, Continuation continuation) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public ContinuationBase(Continuation $completion) {
        // A null completion yields a null context.
        this($completion != null ? $completion.getContext() : null, $completion);
    }

    // The runtime intercepts and releases through ContinuationImpl's own final intercepted() and
    // releaseIntercepted(); the two copies below keep their bodies under other names, unused.

    public final Continuation interceptedCopy() {
        Continuation intercepted = this.intercepted;
        // Computed on first use only; later calls return the cached value.
        if (intercepted == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            if (interceptor != null) {
                Continuation continuation = interceptor.interceptContinuation(this);
                if (continuation != null) {
                    // When the interceptor returns null, or no interceptor exists, this
                    // continuation stands for itself.
                    intercepted = continuation;
                } else {
                    intercepted = this;
                }
            } else {
                intercepted = this;
            }

            this.intercepted = intercepted;
        }
        return intercepted;
    }

    public void releaseInterceptedCopy() {
        Continuation it = this.intercepted;
        // Only a wrapper produced by an interceptor is released; null or self needs no release.
        if (it != null && it != this) {
            ContinuationInterceptor releaser = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(releaser);
            releaser.releaseInterceptedContinuation(it);
        }

        // The completed marker is stored even when nothing was released, so a later
        // interceptedCopy returns it rather than intercepting again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
