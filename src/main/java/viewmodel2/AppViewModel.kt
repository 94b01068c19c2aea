/*
 * Base AndroidViewModel whose launchData runs a suspend block in viewModelScope and routes the
 * resulting Outcome to LiveData and callbacks.
 */
package viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import common.hoangdz.lib.extensions.launchIO
import outcome.Outcome

open class AppViewModel(app: Application) : AndroidViewModel(app) {
    val appContext by lazy { app }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    private val dataLiveData by lazy { MutableLiveData<Outcome.Failure>() }

    /**
     * Loading is set to true before the launch and to false after either branch. On Success, the
     * value is posted and onSuccess is called; on Failure, onFallback runs, which by default posts
     * to dataLiveData.
     */
    fun <T> launchData(
        liveData: MutableLiveData<T>? = null,
        loading: MutableLiveData<Boolean>? = loadingLiveData,
        onSuccess: ((T) -> Unit)? = null,
        onFallback: (Outcome.Failure) -> Unit = { dataLiveData.postValue(it) },
        block: suspend () -> Outcome<T>
    ) {
        // postValue works from any thread, which matches the updates made inside the coroutine.
        loading?.postValue(true)
        viewModelScope.launchIO {
            val result = block.invoke()
            if (result is Outcome.Success) {
                liveData?.postValue(result.value)
                onSuccess?.invoke(result.value)

            } else if (result is Outcome.Failure) {
                onFallback.invoke(result)
            }
            loading?.postValue(false)
        }
    }
}
