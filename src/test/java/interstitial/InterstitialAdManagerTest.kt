/*
 * Runs InterstitialAdManager against a Robolectric activity. StandInAdNetwork.fill decides whether
 * loads succeed, and AdInterval sets the minimum gaps after the same ad and after another
 * full-screen ad. works counts OnWorkCallback runs. reset restores the static values so no test
 * leaks them into the next.
 */
package interstitial

import android.app.Activity
import ads.AdInterval
import ads.AdShared
import callback.OnWorkCallback
import com.google.android.gms.ads.StandInAdNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = InterstitialAdManager(AdShared(activity))
    private var works = 0
    private val work = object : OnWorkCallback {
        override fun onWork() {
            works++
        }
    }

    @After
    fun reset() {
        StandInAdNetwork.fill = false
        AdInterval.sameAdsInterval = 0
        AdInterval.anotherAdsInterval = 0
    }

    /**
     * Returns the work count right after show and again after the main looper idles. For example,
     * 0 to 1 means the work waited until the ad closed.
     */
    private fun showThenClose(): Pair<Int, Int> {
        manager.show(activity, work)
        val atOnce = works
        ShadowLooper.idleMainLooper()
        return atOnce to works
    }

    @Test
    fun withNoAdTheWorkRunsAtOnce() {
        manager.load(activity)
        ShadowLooper.idleMainLooper()
        // No ad was loaded, so show runs the work synchronously.
        assertEquals(1 to 1, showThenClose())
    }

    @Test
    fun filledAdsAreSpacedByAdInterval() {
        StandInAdNetwork.fill = true
        AdInterval.sameAdsInterval = 60_000
        manager.load(activity)
        ShadowLooper.idleMainLooper()
        // The ad shows: the work waits for it to close, and the next ad loads.
        assertEquals(0 to 1, showThenClose())
        // Too soon after the last interstitial: no ad, the work runs at once.
        assertEquals(2 to 2, showThenClose())
        AdInterval.sameAdsInterval = 0
        AdInterval.anotherAdsInterval = 60_000
        // Records another full-screen ad as just shown, through a separate AdShared, so
        // anotherAdsInterval now applies.
        AdShared(activity).onAdShown(false)
        // Too soon after another full-screen ad.
        assertEquals(3 to 3, showThenClose())
        AdInterval.anotherAdsInterval = 0
        // With both gaps at zero the reloaded ad shows again, and the work waits for it to close.
        assertEquals(3 to 4, showThenClose())
    }
}
