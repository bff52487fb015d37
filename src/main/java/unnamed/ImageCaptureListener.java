/*
 * Forwards each CameraX image-available callback to the static ImageCapture.c, passing the reader
 * proxy unchanged.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageCaptureListener implements ImageReaderProxy.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReaderProxy reader) {
        ImageCapture.c(reader);
    }
}
