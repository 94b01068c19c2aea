package com.taltenia.gun_sound.component.detail_gun.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.detail_gun.view.FireModeSelectorView.ItemSelectorData
import repository.GunFireModeRepository
import app.settings.WeaponPreferences
import app.settings.WeaponSettings
import sound.SoundPlayer
import viewmodel2.AppViewModel
import kotlin.reflect.KMutableProperty0

/**
 * Implements WeaponSettings by forwarding every getter and setter to gunFireModeRepository, so
 * this view model keeps no fire-mode state of its own.
 */
class GunDetailViewModel(
    application: Application,
    private val preferences: WeaponPreferences,
    private val gunFireModeRepository: GunFireModeRepository // Repository for managing weapon settings
) : AppViewModel(application), WeaponSettings {

    // LiveData holding the repository's current fire mode.
    // `by lazy` is used to ensure it's initialized only when first accessed.
    val fireModeLiveData by lazy {
        // The value is read from the repository once, on first access; the setters below write
        // only to the repository and never update this LiveData.
        MutableLiveData(gunFireModeRepository.getFireMode())
    }

    /**
     * The fire modes the selector shows, keyed as a gun's ignoredShootingMode names them. Each
     * reads and sets its mode through the properties below.
     */
    @JvmField
    val fireModes = lazy {
        MutableLiveData(
            listOf(
                fireMode("single", R.string.single_shot, ::isSingleShot),
                fireMode("auto", R.string.auto_fire, ::isAutoFire),
                fireMode("burst", R.string.burst_mode, ::isBurstMode),
                fireMode("shake", R.string.shake_to_fire, ::isShakeToFire)
            )
        )
    }

    private fun fireMode(key: String, nameRes: Int, mode: KMutableProperty0<Boolean>) =
        ItemSelectorData(key, appContext.getString(nameRes), mode, mode::set)

    /**
     * The detail screen's shot sound; MainActivity releases it when the detail is hidden.
     */
    val soundPlayer = SoundPlayer()

    /**
     * The weather menu's choice (none, rain, snow, sun), kept as "selected_weather".
     */
    val selectedWeather: LiveData<Int> get() = preferences.selectedWeather

    fun selectWeather(index: Int) {
        preferences.editor.putInt("selected_weather", index).apply()
        preferences.selectedWeather.value = index
    }

    /**
     * The auto-fire mode: true to enable auto-fire, false otherwise.
     */
    override var isAutoFire: Boolean
        get() = gunFireModeRepository.isAutoFire()
        set(autoFire) {
            gunFireModeRepository.setAutoFire(autoFire)
        }

    /**
     * The single shot mode: true to enable single shot, false otherwise.
     */
    override var isSingleShot: Boolean
        get() = gunFireModeRepository.isSingleShot()
        set(singleShot) {
            gunFireModeRepository.setSingleShot(singleShot)
        }

    /**
     * The burst mode: true to enable burst mode, false otherwise.
     */
    override var isBurstMode: Boolean
        get() = gunFireModeRepository.isBurstMode()
        set(burst) {
            gunFireModeRepository.setBurstMode(burst)
        }

    /**
     * The shake-to-fire feature: true to enable shake-to-fire, false otherwise.
     */
    override var isShakeToFire: Boolean
        get() = gunFireModeRepository.isShakeToFire()
        set(shakeToFire) {
            gunFireModeRepository.setShakeToFire(shakeToFire)
        }
}
