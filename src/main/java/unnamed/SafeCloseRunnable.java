/*
 * Runnable that calls safeClose on the stored SafeCloseImageReaderProxy when run. Both switch
 * branches make the same call, so every mode value behaves identically.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class SafeCloseRunnable implements Runnable {
   public final int mode;

   public final SafeCloseImageReaderProxy proxy;

   public SafeCloseRunnable(SafeCloseImageReaderProxy proxy, int mode){
      this.mode = mode;
      this.proxy = proxy;
   }

   
    @Override
    public final void run() {
        final int cl = this.mode;

        final SafeCloseImageReaderProxy proxy = this.proxy;

        switch(cl) {
            case 0:
               proxy.safeClose();
               return;
        
            default:
                proxy.safeClose();
                return;
        }
    }
 }
