/*
 * Runnable that routes one stored object to one of eight fixed callbacks, picked by an integer
 * code, for camera, audio, ripple, text input and lifecycle code. The target is held as Object and
 * cast only in the chosen branch. A target whose type doesn't fit its code therefore fails with
 * ClassCastException when run, not when built.
 */
package unnamed;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class DispatchTask implements Runnable {
    // kind selects which callback is run on target.
    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Codes 0 and 1 call listener interface methods on the target directly; the remaining
            // codes pass the target to static helpers.
            case 0:
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                return;
            case 1:
                ((CameraStateRegistry.OnConfigureAvailableListener) target).onConfigureAvailable();
                return;
            case 2:
                DeferrableSurfaces.a((SurfaceFuture) target);
                return;
            case 3:
                ProcessCameraProvider.e((ProcessCameraProvider) target);
                return;
            case 4:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) target);
                return;
            case 5:
                RippleHostView.a((RippleHostView) target);
                return;
            case 6:
                TextInputServiceAndroid.a((TextInputServiceAndroid) target);
                return;
            // Code 7 and every value outside 0 to 6 land here, so an unknown code still runs the
            // lifecycle helper.
            default:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                return;
        }
    }

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
