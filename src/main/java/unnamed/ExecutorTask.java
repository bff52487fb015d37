/*
 * Runnable that defers one of two completer-based operations until an executor runs it. The
 * CameraX constructor sets kind to 0 and the SurfaceFuture constructor sets it to 1. run
 * dispatches on kind and casts target back to the matching type. All fields are final, so a task
 * makes the same call each time it is executed.
 */
package unnamed;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class ExecutorTask implements Runnable {
    /**
     * Selects the branch in run. Any value other than 0 takes the surface branch.
     */
    public final int kind;
    public final Object target;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer completer;
    public final long timeout;
    public ExecutorTask(Executor executor, SurfaceFuture target, CallbackToFutureAdapter.Completer completer, long timeout) {
        this.kind = 1;
        this.executor = executor;
        this.target = target;
        this.completer = completer;
        this.timeout = timeout;
    }
    public ExecutorTask(CameraX camera, Executor executor, long timeout, CallbackToFutureAdapter.Completer completer) {
        this.kind = 0;
        this.target = camera;
        this.executor = executor;
        this.timeout = timeout;
        this.completer = completer;
    }
    @Override
    public final void run() {
        // Both branches receive the same executor, completer and timeout, though in a different
        // argument order.
        int kind = this.kind;
        Object target = this.target;
        Executor executor = this.executor;
        CallbackToFutureAdapter.Completer completer = this.completer;
        long timeout = this.timeout;
        switch (kind) {
            case 0:
                CameraX.e((CameraX) target, executor, timeout, completer);
                return;
            default:
                DeferrableSurfaces.d(executor, (SurfaceFuture) target, completer, timeout);
                return;
        }
    }
}
