/*
 * Tests LockRepositoryImpl over a LockCheckerImpl on the test application. start() builds a fresh
 * repository each time, so view counts must survive across starts. A gun with a positive price
 * stays locked until unlockGun has been called price times for that gun. getGunPrice reports the
 * views so far, and getGunLiveData reports each gun at the moment it unlocks. A gun with no price
 * or a zero price is never locked.
 */
package lockdata

import android.app.Application
import androidx.activity.ComponentActivity
import calrivio.Gun
import lock.LockCheckerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own Application class from running at startup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockRepositoryImplTest {
    // A new repository over the stored views, as at each start of the app.
    private fun start() = LockRepositoryImpl(LockCheckerImpl(RuntimeEnvironment.getApplication()))

    /**
     * Price 2 means two rewards unlock each gun.
     */
    private val ak = Gun("AK", "guns/ak", 2)
    private val m4 = Gun("M4", "guns/m4", 2)

    @Test
    fun eachRewardCountsOneViewPerGunAcrossStartsAndUnlocksAtThePrice() {
        start().unlockGun(ak)
        val restarted = start()
        val reported = mutableListOf<Gun>()
        restarted.getGunLiveData().observeForever { reported += it }
        // getGunPrice returns the views counted so far: 1 for AK from the earlier start, 0 for M4.
        assertEquals(1, restarted.getGunPrice(ak))
        assertEquals(0, restarted.getGunPrice(m4))
        assertTrue(restarted.isGunLocked(ak))

        restarted.unlockGun(ak)
        assertFalse(restarted.isGunLocked(ak))
        // A fresh repository reads the unlock back from storage.
        assertFalse(start().isLocked(ak))
        // Only the unlock is reported, not the first view counted before it.
        assertEquals(listOf(ak), reported)
    }

    @Test
    fun gunsWithoutPriceAreFree() {
        assertFalse(start().isGunLocked(Gun("P", "guns/p", null)))
        assertFalse(start().isGunLocked(Gun("Q", "guns/q", 0)))
    }

    @Test
    fun nothingButRewardsForThatGunUnlocksIt() {
        val repository = start()
        // A null gun is ignored.
        repository.unlockGun(null)
        repository.unlockGun(m4)
        // Two rewards for M4 unlock M4 alone. AK stays locked with 0 views, both now and after a
        // restart.
        repository.unlockGun(m4)
        assertFalse(repository.isGunLocked(m4))
        assertTrue(repository.isGunLocked(ak))
        assertTrue(start().isGunLocked(ak))
        assertEquals(0, start().getGunPrice(ak))
    }

    @Test
    fun aScreenThatObservesLaterIsToldOnlyTheGunsAfterIt() {
        val repository = start()
        repository.unlockGun(ak)
        val told = mutableListOf<Gun>()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        repository.getGunLiveData().observe(screen) { told += it }
        repository.unlockGun(m4)
        // An observer added after AK unlocked is told only of M4, so no earlier unlock is
        // replayed.
        assertEquals(listOf(m4), told)
    }
}
