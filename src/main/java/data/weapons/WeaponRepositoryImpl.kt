/*
 * Implements WeaponRepository by handing gun loading, gun configuration and grouping to the local
 * data source, and by keeping the selected type in WeaponPreferences. Both suspend calls run their
 * coroutine through CoroutineRunner with the data source.
 */
package data.weapons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.WeaponPreferences
import syratra.GunLocalDataSource
import syratra.LoadAllGunsCoroutine
import syratra.LoadGunConfigCoroutine
import calrivio.Gun
import calrivio.GunGroup
import outcome.CoroutineRunner

class WeaponRepositoryImpl(
    private val dataSource: GunLocalDataSource,
    private val preferences: WeaponPreferences
) : WeaponRepository {
    override val weaponLiveData: MutableLiveData<Gun> by lazy { MutableLiveData<Gun>() }
    override val weaponState get() = dataSource.gunStateHolder
    override val selectedTypeLiveData: LiveData<Int> get() = preferences.selectedWeaponType
    /**
     * The getter reads the value stored under "selected_weapon_type", which defaults to 0. The
     * setter writes to that same key and then posts the value to the LiveData, so observers see
     * the change.
     */
    override var selectedType: Int
        get() = preferences.preferences.getInt("selected_weapon_type", 0)
        set(value) {
            preferences.editor.putInt("selected_weapon_type", value).apply()
            preferences.selectedWeaponType.postValue(value)
        }

    override suspend fun loadWeapons() = CoroutineRunner.run(dataSource) { LoadAllGunsCoroutine(this)() }
    override suspend fun equipWeapon(item: Gun) =
        CoroutineRunner.run(dataSource) { LoadGunConfigCoroutine(this, item)() }

    override fun getWeapons(): List<GunGroup> = dataSource.guns
}
