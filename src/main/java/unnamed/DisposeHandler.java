/*
 * Completion callback attached to one of several deferred values that are awaited together. On
 * failure it tries to resume the waiting continuation with the error, and if that takes effect it
 * disposes the registered disposers. On normal completion it decrements the shared not-completed
 * counter. The handler that brings the counter to zero collects every deferred's result in array
 * order and resumes the continuation with that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DisposeHandler extends h21 {
    public final AwaitAllState state;
    public final ResumableContinuation continuation;
    /**
     * Holds a DisposerGroup once one is set. It is read atomically through DISPOSER_UPDATER, and
     * null means there is nothing to dispose.
     */
    private volatile Object _disposer;
    public DisposableRef handle;

    public DisposeHandler(AwaitAllState state, ResumableContinuationImpl continuation) {
        super();
        this.state = state;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object o) {
        onCancelled((Throwable) o);
        return th2.a;
    }

    @Override
    public void onCancelled(Throwable th) {
        boolean ownForState;
        if (th != null) {
            // A null token means this error did not resume the continuation, so neither completion
            // nor disposal happens here.
            ResumeToken token = this.continuation.tryResumeWithError(th);
            if (token != null) {
                this.continuation.completeResume(token);
                DisposerGroup disposers = (DisposerGroup) DISPOSER_UPDATER.get(this);
                if (disposers != null) {
                    disposers.disposeAll();
                }
            }
        } else {
            AtomicIntegerFieldUpdater notCompleted = AwaitAllState.NOT_COMPLETED;
            // If the counter started at 3, it goes 3 to 2 to 1 to 0, and only the handler that
            // sees 0 builds and delivers the result list.
            ownForState = notCompleted.decrementAndGet(this.state) == 0;
            AwaitAllState awaitState = this.state;
            if (!ownForState) {
                return;
            }
            // The last completed deferred resumes the caller with all results
            DeferredValue[] deferreds = awaitState.deferreds;
            ArrayList results = new ArrayList(deferreds.length);
            DeferredValue[] array = deferreds;
            int index = 0;
            int count = deferreds.length;
            while (index < count) {
                DeferredValue deferred = array[index];
                index++;
                results.add(deferred.getCompleted());
            }
            this.continuation.resumeWith(results);
        }
    }

    public static final AtomicReferenceFieldUpdater DISPOSER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(DisposeHandler.class, Object.class, "_disposer");
}
