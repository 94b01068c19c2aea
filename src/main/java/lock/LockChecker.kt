/*
 * Declares the lock check and a per-gun view counter; getGunPrice returns the views counted, not
 * the gun's required price.
 */
package lock

import calrivio.Gun

/**
 * Keeps the rewarded views earned for each gun; a gun stays locked until they reach its price.
 */
interface LockChecker {
    fun isLocked(gun: Gun): Boolean

    /**
     * The views counted so far for this gun.
     */
    fun getGunPrice(gun: Gun): Int

    /**
     * Counts one earned view for this gun; a null gun counts nothing.
     */
    fun unlockGun(gun: Gun?)
}
