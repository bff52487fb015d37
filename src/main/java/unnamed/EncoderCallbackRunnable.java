/*
 * Runnable that delivers one lifecycle notification to an EncoderCallback when it runs, with the
 * notification chosen by the id given at construction.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderCallback;

public final class EncoderCallbackRunnable implements Runnable {
    public final int $r8$classId;
    public final EncoderCallback f$0;

    /**
     * An i of 0 calls onEncodePaused and 1 calls onEncodeStart; any other value calls
     * onEncodeStop.
     */
    public EncoderCallbackRunnable(EncoderCallback encoderCallback, int i) {
        this.$r8$classId = i;
        this.f$0 = encoderCallback;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        EncoderCallback encoderCallback = this.f$0;
        switch (i) {
            case 0:
                encoderCallback.onEncodePaused();
                break;
            case 1:
                encoderCallback.onEncodeStart();
                break;
            default:
                encoderCallback.onEncodeStop();
                break;
        }
    }
}
