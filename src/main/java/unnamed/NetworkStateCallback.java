/*
 * Forwards connectivity callbacks to its NetworkMonitor through NetworkMonitor.setNetworkState,
 * reporting a network as available with true and as lost with false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor nm) {
        this.monitor = nm;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkMonitor.setNetworkState(this.monitor, network, true);
    }

    @Override
    public final void onLost(Network network) {
        NetworkMonitor.setNetworkState(this.monitor, network, false);
    }
}
