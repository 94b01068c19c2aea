/*
 * Passes a chosen menu position to the view model's type selection.
 */
package gun.list

import com.taltenia.gun_sound.component.main.MainActivity

class WeaponTypeSelector(private val activity: MainActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        activity.gunViewModel.typeSelection.select(position)
    }
}
