package com.taltenia.gun_sound.component.detail_gun.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import repository.GunFireModeRepository
import app.settings.WeaponPreferences
import app.settings.WeaponSettings
import viewmodel2.AppViewModel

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
     * Sets the auto-fire mode.
     * @param autoFire True to enable auto-fire, false otherwise.
     */
    override fun setAutoFire(autoFire: Boolean) {
        gunFireModeRepository.setAutoFire(autoFire)
    }

    /**
     * Sets the single shot mode.
     * @param singleShot True to enable single shot, false otherwise.
     */
    override fun setSingleShot(singleShot: Boolean) {
        gunFireModeRepository.setSingleShot(singleShot)
    }

    /**
     * Checks if auto-fire mode is set.
     * @return True if auto-fire is enabled, false otherwise.
     */
    override fun isAutoFire(): Boolean {
        return gunFireModeRepository.isAutoFire()
    }

    /**
     * Sets the burst mode.
     * @param burst True to enable burst mode, false otherwise.
     */
    override fun setBurstMode(burst: Boolean) {
        gunFireModeRepository.setBurstMode(burst)
    }

    /**
     * Sets the shake-to-fire feature.
     * @param shakeToFire True to enable shake-to-fire, false otherwise.
     */
    override fun setShakeToFire(shakeToFire: Boolean) {
        gunFireModeRepository.setShakeToFire(shakeToFire)
    }

    /**
     * Checks if single shot mode is set.
     * @return True if single shot is enabled, false otherwise.
     */
    override fun isSingleShot(): Boolean {
        return gunFireModeRepository.isSingleShot()
    }

    /**
     * Checks if shake-to-fire mode is set.
     * @return True if shake-to-fire is enabled, false otherwise.
     */
    override fun isShakeToFire(): Boolean {
        return gunFireModeRepository.isShakeToFire()
    }

    /**
     * Checks if burst mode is set.
     * @return True if burst mode is enabled, false otherwise.
     */
    override fun isBurstMode(): Boolean {
        return gunFireModeRepository.isBurstMode()
    }
}
