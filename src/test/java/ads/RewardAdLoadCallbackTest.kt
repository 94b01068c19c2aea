/*
 * Runs a real RewardedAd.load into RewardAdLoadCallback under Robolectric and records each
 * AdCallback event as text, so each test compares the whole event order as one list.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandInAdNetwork
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import network.NetworkStatusHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardAdLoadCallbackTest {
    private val steps = mutableListOf<String>()
    private val helper = RewardAdHelper(
        Robolectric.buildActivity(Activity::class.java).setup().get(), NetworkStatusHolder()
    ).apply {
        // Loading is not recorded; every other event appends one step, and the reward step carries
        // its amount.
        adCallback = object : AdCallback {
            override fun onAdLoading() {}
            override fun onAdLoaded() { steps += "loaded" }
            override fun onAdFailedToLoad() { steps += "no fill" }
            override fun onAdFailedToShow() { steps += "not shown" }
            override fun onUserEarnedReward(rewardItem: RewardItem) { steps += "reward ${rewardItem.amount}" }
            override fun onAdDismissed() { steps += "dismissed" }
        }
    }

    @After
    fun reset() {
        // Cleared after each test, so the next test starts with loads that return no ad.
        StandInAdNetwork.fill = false
    }

    private fun load(): List<String> {
        RewardedAd.load(helper.context, "unit", AdRequest.Builder().build(), RewardAdLoadCallback(helper))
        // Runs the callbacks posted to the main looper, so every step is recorded before the list
        // is returned.
        ShadowLooper.idleMainLooper()
        return steps
    }

    @Test
    fun noFillIsReported() {
        assertEquals(listOf("no fill"), load())
    }

    @Test
    fun aFilledAdIsShownAndPays() {
        StandInAdNetwork.fill = true
        // With fill on, one load runs the whole flow: the ad loads, is shown at once, grants an
        // amount of 1 and is dismissed.
        assertEquals(listOf("loaded", "reward 1", "dismissed"), load())
    }
}
