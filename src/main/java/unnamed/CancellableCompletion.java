package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableCompletion extends CompletedExceptionally {
    /**
     * This must stay a volatile int, or creating RESUMED_UPDATER throws.
     */
    private volatile int _resumed = 0;

    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableCompletion.class, "_resumed");

    public CancellableCompletion(Continuation continuation, Throwable cause, boolean handled) {
        // A null cause becomes a CancellationException naming the continuation.
        super(cause != null ? cause : new CancellationException("Continuation " + continuation + " was cancelled normally"), handled);
    }
}
