/*
 * Forwards each network gain or loss to NetworkMonitor, which then recomputes the connected status
 * from the active network.
 */
package network

import android.net.ConnectivityManager
import android.net.Network

class NetworkCallbackImpl(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.refreshStatus()
    }

    override fun onLost(network: Network) {
        monitor.refreshStatus()
    }
}
