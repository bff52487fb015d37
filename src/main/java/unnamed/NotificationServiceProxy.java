/*
 * Client-side Binder proxy for the notification side-channel interface: each call packs its
 * arguments into a Parcel behind the interface descriptor token and sends it to the remote binder.
 * Transaction codes 1, 2 and 3 select notify, cancel and cancelAll, and the write order must match
 * the order the remote side reads. Every call is one-way, so no reply parcel is read.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

public final class NotificationServiceProxy implements INotificationSideChannel {

    public final IBinder mRemote;

    public NotificationServiceProxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public final void notify(String pkgName, int id, String tag, Notification notification) throws RemoteException {
        // The obtained parcel is recycled in finally, even when transact throws.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
            data.writeString(pkgName);
            data.writeInt(id);
            data.writeString(tag);
            // A 1 or 0 marker tells the receiver whether a Notification follows, which lets a null
            // notification cross the boundary.
            if (notification != null) {
                data.writeInt(1);
                notification.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flag 1 is IBinder.FLAG_ONEWAY, so the reply parcel is null and the call does not
            // wait for the remote side.
            this.mRemote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void cancel(String pkgName, int id, String tag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
            _data.writeString(pkgName);
            _data.writeInt(id);
            _data.writeString(tag);
            this.mRemote.transact(2, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final void cancelAll(String pkgName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
            _data.writeString(pkgName);
            this.mRemote.transact(3, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }
}
