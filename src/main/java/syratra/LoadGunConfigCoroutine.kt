/*
 * Reads a gun's config.json from assets and wraps it in a GunConfiguration that shares the owner's
 * ScreenState; a null read gives null.
 */
package syratra

import common.hoangdz.lib.extensions.readStringFromAsset
import calrivio.Gun
import calrivio.GunConfiguration

class LoadGunConfigCoroutine(val owner: GunLocalDataSource, val gun: Gun) {
    suspend inline operator fun invoke(): GunConfiguration? {
        return owner.context.readStringFromAsset(gun.getConfigPath())
            ?.let { GunConfiguration(owner.context, it, gun, owner.gunStateHolder) }
    }
}
