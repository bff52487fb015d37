package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends HandlerBase {
    /**
     * The updater finds _invoked by name, so that field must stay a volatile int.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    private volatile int _invoked = 0;
    public final ConfigBlock handler;

    public InvokeOnceHandler(ConfigBlock configBlock) {
        this.handler = configBlock;
    }

    @Override
    public final void handle(Throwable e) {
        // Compare-and-set from 0 to 1 lets only the first caller run the handler, even across
        // threads; later calls do nothing.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(e);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }
}
