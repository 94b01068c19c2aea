/*
 * Holds the connection status. The monitor posts to connectedStatus, and observers read it through
 * connected.
 */
package network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NetworkStatusHolder {
    val connectedStatus by lazy { MutableLiveData<Boolean>() }

    val connected: LiveData<Boolean> get() = connectedStatus
}
