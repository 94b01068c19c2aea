/*
 * Each getter and setter passes straight to the SettingsDelegate property for the same mode and
 * keeps no state of its own.
 */
package shooting

import android.content.Context
import syratra.SettingsDelegate

class ShootingRepositoryImpl(val context: Context, private val settings: SettingsDelegate) : ShootingRepository {
    /**
     * indexOf(true) returns the first mode that is on. With only burst on, the list is [false,
     * false, true, false] and the result is 2; with none on, the result is -1.
     */
    override fun getFireMode() =
        listOf(settings.isSingleShot, settings.isAutoFire, settings.isBurstMode, settings.isShakeToFire).indexOf(true)

    override fun isSingleShot() = settings.isSingleShot
    override fun setSingleShot(singleShot: Boolean) { settings.isSingleShot = singleShot }
    override fun isAutoFire() = settings.isAutoFire
    override fun setAutoFire(autoFire: Boolean) { settings.isAutoFire = autoFire }
    override fun isBurstMode() = settings.isBurstMode
    override fun setBurstMode(burst: Boolean) { settings.isBurstMode = burst }
    override fun isShakeToFire() = settings.isShakeToFire
    override fun setShakeToFire(shakeToFire: Boolean) { settings.isShakeToFire = shakeToFire }
}
