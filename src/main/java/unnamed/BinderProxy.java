package unnamed;

import android.os.IBinder;

public final class BinderProxy implements ro2 {
   public final IBinder binder;

   public BinderProxy(IBinder binder) {
      this.binder = binder;
   }

   /**
    * Returns the binder given at construction.
    */
   public final IBinder asBinder() {
      return this.binder;
   }
}
