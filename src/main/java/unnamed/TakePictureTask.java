/*
 * Runnable that acts on target according to kind. Kind 0 passes it to TakePictureManager.b, kind 1
 * calls its issueNextRequest, and any other kind safe-closes it as a SafeCloseImageReaderProxy.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.imagecapture.TakePictureManager;

public final class TakePictureTask implements Runnable {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public TakePictureTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch(i) {
            case 0: 
                TakePictureManager.b(((TakePictureManager)obj));
                return;
            case 1: 
                ((TakePictureManager)obj).issueNextRequest();
                return;
            default: 
                ((SafeCloseImageReaderProxy)obj).safeClose();
        }
    }
}
