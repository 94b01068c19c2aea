/*
 * One observer type serves two targets picked by kind. Target and value are cast on every
 * delivery, so a mismatched pair fails with ClassCastException at that point.
 */
package observers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import calrivio.GunConfiguration
import com.taltenia.gun_sound.component.main.MainActivity
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel
import common.hoangdz.lib.extensions.launchIO
import gun.list.SelectGunTypeTask

/**
 * Kind 1: the target is MainActivity and the value the stored weapon type; the list scrolls to
 * that type's first gun. Any other kind: the target is GunViewModel and the gun state is passed on
 * to its state LiveData.
 */
class GunStateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> with(target as MainActivity) {
                // The weapon type number goes to SelectGunTypeTask, which is launched through
                // launchIO on the activity's lifecycleScope, a scope that ends with the activity.
                lifecycleScope.launchIO(SelectGunTypeTask(this, value as Int))
            }

            else -> (target as GunViewModel).stateLiveData.value = value as GunConfiguration.GunState
        }
    }
}
