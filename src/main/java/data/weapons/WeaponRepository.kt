/*
 * Describes weapon data access: the observable current weapon and selected type, a stored selected
 * type, suspend loading and equipping that return Outcome, and grouped weapons.
 */
package data.weapons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import calrivio.Gun
import calrivio.GunConfiguration
import calrivio.GunGroup
import calrivio.ScreenState
import outcome.Outcome

interface WeaponRepository {
    val weaponLiveData: MutableLiveData<Gun>
    val weaponState: ScreenState
    val selectedTypeLiveData: LiveData<Int>
    var selectedType: Int
    suspend fun loadWeapons(): Outcome<List<Gun>>
    suspend fun equipWeapon(item: Gun): Outcome<GunConfiguration?>

    fun getWeapons(): List<GunGroup>
}
