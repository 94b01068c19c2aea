/*
 * Adds the list of settings dialog rows to the shot-time sound and haptic checks.
 */
package repository

import setting.SettingDetailActions
import setting.SettingItem

interface SettingDetailRepository : SettingDetailActions {
    /**
     * One row per setting: sound, vibration, flash, effect.
     */
    fun getSettings(): List<SettingItem>
}
