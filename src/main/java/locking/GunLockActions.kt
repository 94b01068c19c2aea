/*
 * Adds the rewarded-gun feed to LockChecker and routes the inherited isLocked to isGunLocked, so
 * implementers write the lock check once, under isGunLocked.
 */
package locking

import androidx.lifecycle.LiveData
import calrivio.Gun
import lock.LockChecker

/**
 * What the gun list and the reward dialog ask about locks.
 */
interface GunLockActions : LockChecker {
    /**
     * Reports each gun that earned a view, so its count and, at the price, its unlock are seen.
     */
    fun getGunLiveData(): LiveData<Gun>

    fun isGunLocked(gun: Gun): Boolean

    override fun isLocked(gun: Gun) = isGunLocked(gun)
}
