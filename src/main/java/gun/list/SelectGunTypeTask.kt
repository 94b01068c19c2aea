/*
 * Smoothly scrolls the gun list so that the first gun of a chosen type lines up at the top. The
 * index lookup holds the activity's monitor, the same one the scroll listener holds while it reads
 * the list. The scroll itself starts on the main thread. SelectGunTypeTask wraps the call as a
 * suspend block.
 */
package gun.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.taltenia.gun_sound.component.main.MainActivity
import common.hoangdz.lib.extensions.runMain
import kotlinx.coroutines.CoroutineScope

suspend fun MainActivity.selectGunTypeTask(selectedType: Int) {
    synchronized(this) {
        // A type index out of range, a type with no guns, or a gun not in the adapter each give
        // -1, so no scroll starts.
        gunViewModel.gunTypes.getOrNull(selectedType)?.guns?.firstOrNull()?.let { gun -> gunAdapter.items.indexOfFirst { it == gun } } ?: -1
    }.let { index ->
        if (index in gunAdapter.items.indices) {
            runMain {
                binding.rvGuns.layoutManager?.let {
                    if (it is LinearLayoutManager) {
                        it.startSmoothScroll(object : LinearSmoothScroller(this@selectGunTypeTask) {
                            // SNAP_TO_START puts the target row at the top edge.
                            override fun getVerticalSnapPreference(): Int {
                                return SNAP_TO_START
                            }
                        }.apply {
                            targetPosition = index
                        })
                    }
                }
            }
        }
    }
}

/**
 * selectGunTypeTask as a coroutine block, the form its Java caller launches.
 */
class SelectGunTypeTask(private val activity: MainActivity, private val selectedType: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.selectGunTypeTask(selectedType)
}
