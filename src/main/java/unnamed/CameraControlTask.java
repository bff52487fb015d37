/*
 * Runnable that performs one of two fixed actions on a Camera2CameraControlImpl, picked by the
 * kind given at construction. Kind 0 runs a synchronous session-config update; any other kind
 * hands the target to the static helper e.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

public final class CameraControlTask implements Runnable {
    @Override
    public final void run() {
        int kind = this.kind;
        Camera2CameraControlImpl target = this.target;
        switch (kind) {
            case 0:
                target.updateSessionConfigSynchronous();
                return;
            // Every non-zero kind lands here, negative values included.
            default:
                Camera2CameraControlImpl.e(target);
                return;
        }
    }

    public CameraControlTask(Camera2CameraControlImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Camera2CameraControlImpl target;
}
