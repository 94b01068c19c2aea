/*
 * Checks how AppOpenManager treats a splash that attaches its listener only after the app-open ad
 * has answered. The manager is built, an activity is set up and the looper idled so the load
 * completes. Only then is the listener set and the looper idled again. Each callback logs
 * isShowingAd at the moment it runs.
 */
package com.taltenia.gun_sound.ads.appopen

import android.app.Activity
import adcallback.AppOpenListener
import com.google.android.gms.ads.StandInAdNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {
    @After
    fun reset() {
        // fill is shared static state, reset after each test so a filling network never leaks into
        // the next one.
        StandInAdNetwork.fill = false
    }

    /** The splash starts listening after the ad has answered; what it hears, in order. */
    private fun splashHears(): List<String> {
        val heard = mutableListOf<String>()
        val manager = AppOpenManager(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup()
        ShadowLooper.idleMainLooper()
        manager.listener = object : AppOpenListener {
            override fun onAdReady() { heard += "ready, showing ${manager.isShowingAd}" }
            override fun onAdCancelled() { heard += "cancelled, showing ${manager.isShowingAd}" }
        }
        heard += "showing ${manager.isShowingAd}"
        ShadowLooper.idleMainLooper()
        return heard
    }

    @Test
    fun withNoAdTheSplashRunsAtOnce() {
        assertEquals(listOf("showing false"), splashHears())
    }

    @Test
    fun aFilledAdHoldsTheSplashUntilItCloses() {
        StandInAdNetwork.fill = true
        // With a fill the ad is already showing when the listener is set. The listener hears
        // cancelled while the ad still shows, and ready only once isShowingAd is false.
        assertEquals(listOf("showing true", "cancelled, showing true", "ready, showing false"), splashHears())
    }
}
