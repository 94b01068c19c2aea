package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

class NetworkMonitor(private val context: Context) {
    @JvmField
    val networkState = lazy { NetworkStatusHolder() }
    val statusHolder by networkState

    /**
     * Seeds the status at construction, so observers get a value before any callback fires; the
     * registered callback then refreshes it on every change of network.
     */
    init {
        refreshStatus()
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerNetworkCallback(NetworkRequest.Builder().build(), NetworkCallbackImpl(this))
    }

    fun refreshStatus() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork needs API 23; older releases fall back to NetworkInfo.
        val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                // Only these transports count as connected; a network with any other transport
                // alone yields false.
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } else {
                false
            }
        } else {
            manager.activeNetworkInfo?.isConnected ?: false
        }
        // Callbacks arrive off the main thread, so the value is posted to it.
        statusHolder.connectedStatus.postValue(connected)
    }
}
