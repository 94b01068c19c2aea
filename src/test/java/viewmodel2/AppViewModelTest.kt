/*
 * Checks AppViewModel.launchData. A Success is posted to the given LiveData, a Failure is handed
 * to onFallback, and both the model's own loading indicator and a caller-supplied one end up off.
 */
package viewmodel2

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import outcome.Outcome

@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    @Test
    fun resultsGoToTheirLiveDataAndTheIndicatorTurnsOff() {
        val model = AppViewModel(RuntimeEnvironment.getApplication())
        val guns = MutableLiveData<List<String>>()
        val error = IllegalStateException("no data")
        val failures = mutableListOf<Throwable>()
        val loading = MutableLiveData<Boolean>()
        model.launchData(guns) { Outcome.Success(listOf("ak")) }
        // This call passes its own loading LiveData, so it must be turned off as well as the
        // model's.
        model.launchData<Int>(loading = loading, onFallback = { failures += it.exception }) { Outcome.Failure(error) }
        var tries = 0
        // The loaders may finish off the main thread. Each try sleeps 10 ms and idles the main
        // looper to deliver posted values, until both indicators read false or 500 tries pass
        // (about 5 s).
        while ((model.loadingLiveData.value != false || loading.value != false) && tries++ < 500) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("ak"), guns.value)
        assertEquals(listOf(error), failures)
        // Both indicators end false, not null, so each was actually set.
        assertEquals(listOf(false, false), listOf(model.loadingLiveData.value, loading.value))
    }
}
