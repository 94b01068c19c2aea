/*
 * Stores weapon and feedback settings in the private app_preferences SharedPreferences file. Each
 * flag is read on every get and written asynchronously with apply. The four fire modes are kept
 * mutually exclusive: turning one on turns the other three off through their own setters. Turning
 * one off leaves the rest unchanged, so all four can end up false. The selected weapon type and
 * weather are loaded once into LiveData holders, and nothing here writes them back.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import app.feedback.FeedbackSettings

open class WeaponPreferences(val context: Context) : WeaponSettings, FeedbackSettings {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }
    /**
     * One editor is shared by every write, and each apply commits whatever it holds.
     */
    val editor: SharedPreferences.Editor by lazy { preferences.edit() }
    val selectedWeaponType by lazy { MutableLiveData(preferences.getInt("selected_weapon_type", 0)) }
    val selectedWeather by lazy { MutableLiveData(preferences.getInt("selected_weather", 0)) }

    final override var isSingleShot: Boolean
        get() = preferences.getBoolean("single_shot", true)
        set(value) {
            editor.putBoolean("single_shot", value).apply()
            // Setting the others to false goes through their setters. Those setters only write
            // false and go no further, because their if (value) branch is skipped.
            if (value) {
                isBurstMode = false
                isAutoFire = false
                isShakeToFire = false
            }
        }
    final override var isAutoFire: Boolean
        get() = preferences.getBoolean("auto_fire", false)
        set(value) {
            editor.putBoolean("auto_fire", value).apply()
            if (value) {
                isBurstMode = false
                isSingleShot = false
                isShakeToFire = false
            }
        }

    final override var isBurstMode: Boolean
        get() = preferences.getBoolean("burst_mode", false)
        set(value) {
            editor.putBoolean("burst_mode", value).apply()
            if (value) {
                isSingleShot = false
                isAutoFire = false
                isShakeToFire = false
            }
        }

    final override var isShakeToFire: Boolean
        get() = preferences.getBoolean("shake_to_fire", false)
        set(value) {
            editor.putBoolean("shake_to_fire", value).apply()
            if (value) {
                isBurstMode = false
                isSingleShot = false
                isAutoFire = false
            }
        }

    /**
     * The flags from here on are independent of the fire modes.
     */
    final override var isFlashMode: Boolean
        get() = preferences.getBoolean("flash_mode", true)
        set(value) {
            editor.putBoolean("flash_mode", value).apply()
        }

    final override var isEffectMode: Boolean
        get() = preferences.getBoolean("effect_mode", true)
        set(value) {
            editor.putBoolean("effect_mode", value).apply()
        }

    final override var isHapticEnabled: Boolean
        get() = preferences.getBoolean("setting_haptic", false)
        set(value) {
            editor.putBoolean("setting_haptic", value).apply()
        }

    final override var isSoundEnabled: Boolean
        get() = preferences.getBoolean("setting_sound", true)
        set(value) {
            editor.putBoolean("setting_sound", value).apply()
        }
}
