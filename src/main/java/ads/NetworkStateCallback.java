/*
 * Connectivity callback that mirrors network availability into the static AdUtils.networkAvailable
 * flag: onAvailable sets it true and onLost sets it false, each write guarded by the AdUtils class
 * lock.
 */
package ads;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        synchronized (AdUtils.class) {
            AdUtils.networkAvailable = true;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (AdUtils.class) {
            AdUtils.networkAvailable = false;
        }
    }
}
