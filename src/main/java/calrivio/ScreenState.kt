package calrivio

import androidx.lifecycle.MutableLiveData
import event.LiveEvent

class ScreenState {
    var onReload: (() -> Unit)? = null
    /**
     * Each LiveData is built on first access. Size starts at (0, 0), status at READY, and the
     * ignored modes start with no value.
     */
    val sizeLive: Lazy<MutableLiveData<Pair<Int, Int>>> = lazy {
        MutableLiveData(Pair(0, 0))
    }
    val statusLive: Lazy<MutableLiveData<GunConfiguration.GunState>> = lazy {
        MutableLiveData(GunConfiguration.GunState.READY)
    }
    val ignoredModesLive: Lazy<MutableLiveData<List<String>>> = lazy {
        MutableLiveData<List<String>>()
    }
    @JvmField
    var duration: Long = 100
    val emptyLive: Lazy<LiveEvent<Unit>> = lazy {
        LiveEvent<Unit>()
    }
}
