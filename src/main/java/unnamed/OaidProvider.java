/*
 * Returns an identifier fetched from a provider service in another package. On the first call per
 * instance it probes whether that package is installed with a version of at least 1 and records
 * the result in shared static flags; later calls skip the probe. When supported, retrieval binds
 * to the provider's identify service under a lock on a shared client, waits up to three seconds
 * for the connection, and asks the client for the id, which must happen off the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

public final class OaidProvider implements IdProvider, SupportChecker {
    public boolean initialized;

    public OaidProvider() {
        this.initialized = false;
    }

    /**
     * Passing true skips the package probe; getOaid then throws unless the static initialized flag
     * was already set.
     */
    public OaidProvider(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public String getOaid(Context context) {
        if (!this.initialized) {
            Context applicationContext = context.getApplicationContext();
            boolean supported = false;
            try {
                PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                // API 28 and up read the long version code; older releases use the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (packageInfo != null && packageInfo.getLongVersionCode() >= 1L) {
                        supported = true;
                    }
                } else if (packageInfo != null && packageInfo.versionCode >= 1) {
                    supported = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Stored in static fields, so the result is shared by every instance and read by both
            // support checks below.
            ResultKt.supported = supported;
            ResultKt.initialized = true;
            this.initialized = true;
        }
        boolean sdkInitialized = ResultKt.initialized;
        if (!sdkInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        // Returns null when the provider is absent, whereas a failed bind or remote call returns
        // the empty string.
        if (!ResultKt.supported) {
            return null;
        }
        if (!sdkInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        OpenIdClient client = OpenIdHolder.client;
        Context applicationContext = context.getApplicationContext();
        // Locking the shared client serializes callers, so only one bind attempt runs at a time.
        synchronized (client) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (client.service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // Flag 1 is Context.BIND_AUTO_CREATE; after a successful bind request the thread
                // waits on client.lock for at most 3000 ms, earlier only if that lock is notified.
                if (applicationContext.bindService(intent, (ServiceConnection) client.connection, 1)) {
                    synchronized (client.lock) {
                        try {
                            client.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Still unbound after the wait, or the bind was refused: the result is the empty
                // string.
                if (client.service == null) {
                    return "";
                }
            }
            try {
                return client.fetchId(applicationContext);
            } catch (RemoteException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    @Override
    public boolean supports(CheckTarget target) {
        // Both checks report whether the probe found the provider package; false before any probe.
        return ResultKt.supported;
    }

    @Override
    public boolean isSupported() {
        return ResultKt.supported;
    }
}
