/*
 * Job handler that runs the wrapped function at most once, even when it is invoked several times
 * or from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobCancellingNode;

public final class InvokeOnceHandler extends JobCancellingNode {
    /**
     * Works by reflection on the field name _invoked, which must stay a volatile int with exactly
     * this name.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    private volatile int _invoked = 0;
    public final Function1 handler;

    public InvokeOnceHandler(Function1 configBlock) {
        this.handler = configBlock;
    }

    @Override
    public final void invoke(Throwable e) {
        // Only the caller that changes the flag from 0 to 1 runs the handler; later calls return
        // without effect.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(e);
        }
    }

    public final Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
