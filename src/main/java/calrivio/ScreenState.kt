package calrivio

import androidx.lifecycle.MutableLiveData
import event.LiveEvent

class ScreenState {
    var stateProvider: (() -> Unit)? = null
    /**
     * Each LiveData is built on first access. Size starts at (0, 0), status at READY, and the
     * queue starts with no value.
     */
    val sizeLive: Lazy<MutableLiveData<Pair<Int, Int>>> = lazy {
        MutableLiveData(Pair(0, 0))
    }
    val statusLive: Lazy<MutableLiveData<GunConfiguration.GunState>> = lazy {
        MutableLiveData(GunConfiguration.GunState.READY)
    }
    val eventQueue: Lazy<MutableLiveData<Pair<Boolean, Double>>> = lazy {
        MutableLiveData<Pair<Boolean, Double>>()
    }
    var timeoutMs: Long = 100
    val emptyLive: Lazy<LiveEvent<Unit>> = lazy {
        LiveEvent<Unit>()
    }
}
