package com.taltenia.gun_sound.component.main.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.rewarded.RewardItem
import data.weapons.WeaponRepository
import calrivio.Gun
import calrivio.GunConfiguration
import calrivio.GunGroup
import calrivio.ScreenState
import viewmodel2.AppViewModel
import observers.GunEventObserver
import app.ui.observers.GunDetailObserver
import app.ui.observers.GunScreenObserver
import observers.GunStateObserver
import ads.AdCallback
import locking.GunLockActions
import lock.LockRepository
import torbefen.data.LoadWeaponsCoroutine

/**
 * Gun data comes from WeaponRepository; lock checks, prices and unlocking are delegated to
 * LockRepository.
 */
class GunViewModel(
    application: Application,
    private val weaponRepository: WeaponRepository,
    private val lockCheckerRepository: LockRepository
) : AppViewModel(application), GunLockActions {
    val gunRepository: WeaponRepository get() = weaponRepository
    val gunSource: ScreenState by lazy { weaponRepository.weaponState }
    val selectedGunLiveData: MediatorLiveData<Gun> by lazy { MediatorLiveData<Gun>() }
    val configLiveData by lazy { MutableLiveData<GunConfiguration?>() }
    val stateLiveData: MediatorLiveData<GunConfiguration.GunState> by lazy { MediatorLiveData<GunConfiguration.GunState>() }
    val rangeLiveData: MediatorLiveData<Pair<Int, Int>> by lazy { MediatorLiveData<Pair<Int, Int>>() }
    /** The fire modes the equipped gun hides, as GunConfiguration publishes them. */
    val ignoredModesLiveData: MediatorLiveData<List<String>> by lazy { MediatorLiveData<List<String>>() }
    /** Every gun of every group, in file order, for the main list. */
    val gunListLiveData by lazy { MutableLiveData<List<Gun>>() }
    var adBlocked = false

    override fun getGunLiveData(): LiveData<Gun> {
        return lockCheckerRepository.getGunLiveData()
    }

    override fun getGunPrice(gun: Gun): Int {
        return lockCheckerRepository.getGunPrice(gun)
    }

    val adCallback = object : AdCallback {
        override fun onAdLoaded() {
            loadingLiveData.value = false
        }

        override fun onAdDismissed() {
            adBlocked = true
            loadingLiveData.value = false
        }

        override fun onAdLoading() {
            loadingLiveData.value = true
        }

        override fun onAdFailedToShow() {
            adBlocked = true
            loadingLiveData.value = false
        }

        override fun onAdFailedToLoad() {
            adBlocked = true
            loadingLiveData.value = false
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            adBlocked = true
            // Without a pending gun the reward only sets adBlocked and leaves the loading state
            // unchanged.
            val gun = pendingGun ?: return
            unlockGun(gun)
            loadingLiveData.value = false
        }

    }

    /**
     * Must be set before a rewarded ad is shown, since the reward callback unlocks only this gun.
     */
    var pendingGun: Gun? = null

    override fun unlockGun(gun: Gun?) {
        lockCheckerRepository.unlockGun(gun)
    }

    init {
        // Sources are attached once here and never removed in this class.
        selectedGunLiveData.addSource(weaponRepository.weaponLiveData, GunScreenObserver(this, 3))
        stateLiveData.addSource(weaponRepository.weaponState.statusLive.value, GunStateObserver(this, 2))
        rangeLiveData.addSource(weaponRepository.weaponState.sizeLive.value, GunDetailObserver(this, 4))
        ignoredModesLiveData.addSource(weaponRepository.weaponState.ignoredModesLive.value, GunEventObserver(this, 3))
        // Set after the sources are attached. Dismissal, failure to show or load and an earned
        // reward set it again, so the next tap tries again.
        adBlocked = true
    }

    fun loadGunConfigJSON(gun: Gun) {
        launchData(configLiveData) {
            weaponRepository.equipWeapon(gun)
        }
    }

    override fun isGunLocked(gun: Gun): Boolean {
        return lockCheckerRepository.isGunLocked(gun)
    }

    fun getGunList(): List<GunGroup> = weaponRepository.getWeapons()

    /** The gun groups, one weapon type each, as the list and the type menu read them. */
    val gunTypes: List<GunGroup> get() = getGunList()

    /** Loads every gun from the asset file into the repository. */
    suspend fun prepareList() = LoadWeaponsCoroutine(this)()

    /** A chosen weapon type is stored; MainActivity observes it and scrolls to its first gun. */
    val typeSelection by lazy { TypeSelection(weaponRepository) }

    class TypeSelection(private val repository: WeaponRepository) {
        fun select(position: Int) {
            repository.selectedType = position
        }
    }
}
