/*
 * Wraps one call to the view model's gunRepository.loadWeapons so callers can invoke it like a
 * suspend function.
 */
package torbefen.data

import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel

class LoadWeaponsCoroutine(
    private val model: GunViewModel
) {
    /**
     * Suspends until the repository load finishes and returns its result.
     */
    suspend operator fun invoke() = model.gunRepository.loadWeapons()
}
