/*
 * Checks the reward flow for the most expensive gun. Tapping its row opens RewardDialog, and each
 * rewarded ad that is shown raises a counter rendered through R.string.button_get_reward as
 * "views/price". Reaching the price unlocks the gun and opens its detail screen.
 * StandInAdNetwork.fill decides whether ad requests fill, and noFill resets it after every test.
 * loadingSteps records each value of the dialog's loading LiveData so the order of indicator
 * states can be checked. The last two tests check the hidden banner container and that AdInterval
 * takes its values from the remote config defaults file.
 */
package com.taltenia.gun_sound.component.main

import android.os.Looper
import android.view.View
import ads.AdInterval
import app.ui.observers.GunDetailFragment
import com.google.android.gms.ads.StandInAdNetwork
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.main.MainScreen.Companion.context
import com.taltenia.gun_sound.component.main.MainScreen.Companion.guns
import com.taltenia.gun_sound.component.main.MainScreen.Companion.idleUntil
import com.taltenia.gun_sound.component.main.MainScreen.Companion.setNetwork
import dialogs.RewardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class RewardScreenTest {
    /**
     * maxBy takes the highest price, and the first gun on a tie. That gun is locked and needs the
     * most views.
     */
    private val position = guns.indices.maxBy { guns[it].price }
    private val price = guns[position].price

    @After
    fun noFill() {
        StandInAdNetwork.fill = false
    }

    private fun MainScreen.rewardDialog() =
        activity.supportFragmentManager.findFragmentByTag("RewardDialog") as RewardDialog?

    private fun MainScreen.openReward(): RewardDialog {
        // Tapping a locked row opens the reward dialog rather than the gun's detail.
        row(position).root.performClick()
        idleUntil("the reward dialog shows") { rewardDialog()?.dialog?.isShowing == true }
        return rewardDialog()!!
    }

    private fun RewardDialog.count() = binding.tvAdRequire.text.toString()

    /**
     * For example, 1 view of a price of 3 gives the button string formatted with "1/3".
     */
    private fun countOf(views: Int) = context.getString(R.string.button_get_reward, "$views/$price")

    /**
     * observeForever records every later change of loadingLiveData, with no lifecycle owner
     * needed.
     */
    private fun RewardDialog.loadingSteps() =
        mutableListOf<Boolean>().also { steps -> viewModel.loadingLiveData.observeForever { steps += it } }

    @Test
    fun lockedGunOpensTheRewardDialogWithThumbAndCountAndCloseDismissesIt() {
        val screen = MainScreen()
        val dialog = screen.openReward()
        // With no rewards stored yet, the count starts at 0.
        assertEquals(countOf(0), dialog.count())
        idleUntil("the thumb shows") { dialog.binding.imgGun.drawable != null }
        dialog.binding.imgClose.performClick()
        idleUntil("the dialog closes") { screen.rewardDialog() == null }
    }

    @Test
    fun withoutNetworkTheRewardButtonReportsTheFailureAndTheNextTapWithNetworkCountsAReward() {
        val screen = MainScreen()
        setNetwork(false)
        val dialog = screen.openReward()
        val steps = dialog.loadingSteps()
        dialog.binding.constraintReward.performClick()
        // Without network the only step is false: loading never turns on, and no LoadingDialog is
        // added.
        idleUntil("the failure") { steps == listOf(false) }
        assertNull(dialog.childFragmentManager.findFragmentByTag("LoadingDialog"))
        setNetwork(true)
        // With network and a filling ad, the same button now earns a view.
        StandInAdNetwork.fill = true
        dialog.binding.constraintReward.performClick()
        idleUntil("one view") { dialog.count() == countOf(1) }
    }

    @Test
    fun withNetworkTheLoadingDialogShowsAndClosesOnNoFill() {
        val dialog = MainScreen().openReward()
        val steps = dialog.loadingSteps()
        val loading = { dialog.childFragmentManager.findFragmentByTag("LoadingDialog") }
        dialog.binding.constraintReward.performClick()
        // Runs queued main-looper tasks one at a time, at most 20, and stops as soon as
        // LoadingDialog appears. This catches the dialog before the no-fill result removes it,
        // which a full idle would run past.
        repeat(20) { if (loading() == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(loading()!!.isAdded)
        idleUntil("no fill closes it") { loading() == null }
        // Loading turns on when the request starts and off on no fill, and the count stays at 0.
        assertEquals(listOf(true, false), steps)
        assertEquals(countOf(0), dialog.count())
    }

    @Test
    fun paidRewardsCountOneViewEachAreKeptAndUnlockTheGunAtItsPrice() {
        var screen = MainScreen()
        StandInAdNetwork.fill = true
        var dialog = screen.openReward()
        dialog.binding.constraintReward.performClick()
        idleUntil("one view") { dialog.count() == countOf(1) }
        // The new screen reads back the stored view, so the dialog opens at 1.
        screen = screen.restart()
        dialog = screen.openReward()
        assertEquals(countOf(1), dialog.count())
        for (views in 2..price) {
            dialog.binding.constraintReward.performClick()
            // The last view unlocks the gun and closes the dialog, so its count can't be read
            // then. The views == price check ends that step at once.
            idleUntil("$views views") { views == price || dialog.count() == countOf(views) }
        }
        // Once unlocked, the gun's detail fragment opens in the container, and the reward dialog
        // is gone.
        idleUntil("the detail opens") { screen.activity.supportFragmentManager.fragments.any { it is GunDetailFragment } }
        assertNull(screen.rewardDialog())
        assertEquals(View.VISIBLE, screen.binding.fragmentContainer.visibility)
        screen.activity.onBackPressed()
        idleUntil("back on the list") { screen.binding.constraintContent.visibility == View.VISIBLE }
        // Back on the list, the unlocked gun's lock icon is hidden.
        assertEquals(View.GONE, screen.row(position).imgLock.visibility)
    }

    @Test
    fun bannerContainerStaysHiddenWithNoAd() {
        assertEquals(View.GONE, MainScreen().binding.layoutAds.visibility)
    }

    @Test
    fun adIntervalHoldsTheDefaultsFileValues() {
        // Setting both intervals to -1 first shows that the values checked below are set during
        // screen startup.
        AdInterval.sameAdsInterval = -1
        AdInterval.anotherAdsInterval = -1
        MainScreen()
        val defaults = mutableMapOf<String, Long>()
        // Walks the defaults XML. Each key tag's text names the value tag that follows it, and
        // that value's text is read as a Long.
        context.resources.getXml(R.xml.remote_config_defaults).run {
            // key carries over from one key tag to the value tag after it.
            var key = ""
            while (next() != XmlPullParser.END_DOCUMENT) if (eventType == XmlPullParser.START_TAG) when (name) {
                "key" -> key = nextText()
                "value" -> defaults[key] = nextText().toLong()
            }
        }
        assertEquals(defaults["valid_time_between_two_same_ads"], AdInterval.sameAdsInterval)
        assertEquals(defaults["valid_time_between_two_another_ads"], AdInterval.anotherAdsInterval)
    }
}
