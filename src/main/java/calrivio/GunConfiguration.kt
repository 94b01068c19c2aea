/*
 * Holds one gun's runtime firing state, built from its JSON config and mirrored into a shared
 * ScreenState through postValue on its live values. applyConfig must run first: it sets fire
 * speed, magazine size, reload time, flash duration, ignored modes and layers, and installs the
 * reload handler. trigger then enforces the shot spacing, fires every layer, consumes a bullet and
 * moves the gun through its states. Reload waits on a Default-dispatcher coroutine, then refills
 * the magazine and posts layer clearing to the Gdx thread.
 */
package calrivio

import android.content.Context
import com.badlogic.gdx.Gdx
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.layers.Layer
import common.hoangdz.lib.extensions.getIntOrNull
import common.hoangdz.lib.extensions.getJsonArrayOrNull
import common.hoangdz.lib.extensions.getLongOrNull
import common.hoangdz.lib.extensions.getStringArray
import dagger.hilt.android.EntryPointAccessors
import app.dependencies.AppDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class GunConfiguration(
    val context: Context,
    val configJson: String,
    val gun: Gun,
    val gunStateHolder: ScreenState
) {
    /**
     * Rebuilt on each applyConfig from the config's ignoredShootingMode array and posted to the
     * screen state.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val ignoredModes by kotlin.lazy { mutableListOf<String>() }
    /**
     * The lazy resolves the Hilt entry point on first use, not at construction.
     */
    private val settings by kotlin.lazy {
        EntryPointAccessors.fromApplication(context, AppDependencies::class.java).dataSource
    }
    /**
     * Read by trigger to block firing while RELOADING, and posted to statusLive by every setState.
     */
    var state = GunState.READY
        private set
    /**
     * Minimum milliseconds between shots while bullets remain; stays 0 unless the config sets
     * fireSpeed.
     */
    var fireSpeed: Long = 0
        private set
    /**
     * Stays 0 without a bulletsCapacity key, in which case trigger never fires and takes the
     * empty-magazine branch.
     */
    private var bulletsCapacity = 0
    private var bulletsLeft = 0
    /**
     * Milliseconds the reload coroutine waits before refilling; the config can override the 1000
     * default.
     */
    var reloadTime: Long = 1000
    val layers by kotlin.lazy { mutableListOf<Layer>() }
    /**
     * Set in burst mode to a lambda that calls trigger again; this class only assigns it.
     */
    var delayedTrigger: (() -> Unit)? = null
    /**
     * Written at the end of every trigger call that passes the spacing check, including empty and
     * reloading ones.
     */
    var lastShotTime: Long = 0L
        private set
    val scope by kotlin.lazy { CoroutineScope(Dispatchers.Default) }
    /**
     * Incremented once per shot fired; in burst mode trigger refuses to fire once it reaches 3.
     */
    var burstCount: Int = 0

    fun clearLayers() {
        layers.forEach {
            it.empty()
        }
    }

    /**
     * Keys missing from the JSON keep current values, and a bulletsCapacity key also refills the
     * magazine; for example {"bulletsCapacity":30} sets both counts to 30 and posts 30 to 30.
     */
    fun applyConfig(gdxApp: GunDetailApp) {
        JSONObject(configJson).run {
            fireSpeed = getLongOrNull("fireSpeed") ?: fireSpeed
            getIntOrNull("bulletsCapacity")?.let {
                bulletsCapacity = it
                setBulletsLeft(bulletsCapacity)
            }
            reloadTime = getLongOrNull("reloadTime") ?: reloadTime
            getLongOrNull("flashTime")?.let {
                gunStateHolder.duration = it
            }
            // Cleared first so a config without ignoredShootingMode posts an empty list.
            ignoredModes.clear()
            getStringArray("ignoredShootingMode")
                .takeIf { it.isNotEmpty() }
                ?.also {
                    ignoredModes.addAll(it)
                }
            gunStateHolder.ignoredModesLive.value.postValue(ignoredModes)
            // Without a layers array the run block returns here, so onReload is never installed.
            getJsonArrayOrNull("layers")?.let {
                layers.clear()
                for (i in 0 until it.length()) {
                    // Entries for which createLayer returns null are skipped.
                    layers += Layer.createLayer(gdxApp, it.getJSONObject(i)) ?: continue
                }
            } ?: return@run
            // Sets RELOADING at once, then after reloadTime refills the magazine, returns to READY
            // and clears the layers.
            gunStateHolder.onReload = {
                setState(GunState.RELOADING)
                layers.forEach {
                    it.startReload()
                }
                scope.launch {
                    delay(reloadTime)
                    setBulletsLeft(bulletsCapacity)
                    setState(GunState.READY)
                    // Posted through Gdx.app.postRunnable so clearing runs on the Gdx application
                    // thread, not the coroutine's thread.
                    Gdx.app.postRunnable { clearLayers() }
                }
            }
        }
    }

    /**
     * Posts the pair (left, capacity), so observers see e.g. 29 to 30 after one shot from a full
     * 30.
     */
    fun setBulletsLeft(count: Int) {
        bulletsLeft = count
        gunStateHolder.sizeLive.value.postValue(bulletsLeft to bulletsCapacity)
    }

    fun setState(state: GunState) {
        this.state = state
        gunStateHolder.statusLive.value.postValue(state)
    }

    /**
     * Shots are spaced by fireSpeed, or by 500 ms when empty; with fireSpeed 100, a call 80 ms
     * after the last returns with no effect.
     */
    fun trigger() {
        if (System.currentTimeMillis() - lastShotTime < (if (bulletsLeft == 0) 500L else fireSpeed)) return
        // With bullets left but state RELOADING, this takes the else branch and only clears the
        // layers; an empty gun outside reload also moves to START_RELOAD.
        if (bulletsLeft > 0 && state != GunState.RELOADING) {
            if (settings.isBurstMode) {
                // Returns before lastShotTime is updated, so a capped burst does not restart the
                // spacing timer.
                if (burstCount >= 3) return
                delayedTrigger = {
                    trigger()
                }
            }
            layers.forEach {
                it.trigger()
            }
            setBulletsLeft(bulletsLeft - 1)
            burstCount++
            setState(GunState.TRIGGER)
        } else {
            if (state == GunState.RELOADING) {
                clearLayers()
            } else {
                clearLayers()
                setState(GunState.START_RELOAD)
            }
        }
        lastShotTime = System.currentTimeMillis()
    }


    /**
     * trigger sets TRIGGER and START_RELOAD, while the onReload handler sets RELOADING and then
     * READY.
     */
    enum class GunState {
        READY, RELOADING, START_RELOAD, TRIGGER;

        /** True while the gun can fire: not empty and not reloading. */
        fun isReady() = this == READY || this == TRIGGER
    }
}
