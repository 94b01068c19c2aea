/*
 * Serves the detail-settings rows from the data source. Each SettingItem pairs an icon and a label
 * with one of the source's flags.
 */
package detailsetting

import com.gun.simulator.shot.sounds.R
import setting.SettingItem
import settingdata.DetailSettingDataSource

class DetailSettingRepositoryImpl(private val dataSource: DetailSettingDataSource) : DetailSettingRepository {
    /**
     * The items hold bound references to the source's properties rather than their current values.
     * The list is built anew on every call, and its order is the row order.
     */
    override fun getSettings() = listOf(
        SettingItem(R.drawable.ic_setting_sound, R.string.setting_sound, dataSource::isSoundEnabled),
        SettingItem(R.drawable.ic_setting_vibration, R.string.setting_vibration, dataSource::isHapticEnabled),
        SettingItem(R.drawable.ic_setting_flash, R.string.setting_flash, dataSource::isFlashMode),
        SettingItem(R.drawable.ic_setting_effect, R.string.setting_effect, dataSource::isEffectMode)
    )

    override fun isSoundEnabled() = dataSource.isSoundEnabled

    override fun isHapticEnabled() = dataSource.isHapticEnabled
}
