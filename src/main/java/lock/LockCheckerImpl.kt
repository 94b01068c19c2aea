/*
 * Counts views in private preferences keyed by gun name, so two guns with the same name share one
 * count.
 */
package lock

import android.content.Context
import calrivio.Gun

/**
 * The views are stored by gun name, so they are kept across starts.
 */
class LockCheckerImpl(context: Context) : LockChecker {
    private val views by lazy { context.getSharedPreferences("gun_views", Context.MODE_PRIVATE) }

    /**
     * A gun with no price (null or 0) is free.
     */
    override fun isLocked(gun: Gun) = getGunPrice(gun) < (gun.rewardRequire ?: 0)

    override fun getGunPrice(gun: Gun) = views.getInt(gun.name, 0)

    override fun unlockGun(gun: Gun?) {
        gun ?: return
        // For a gun needing 3 views, the third call makes its count 3, and isLocked's 3 < 3 is
        // false, so the gun is unlocked.
        views.edit().putInt(gun.name, getGunPrice(gun) + 1).apply()
    }
}
