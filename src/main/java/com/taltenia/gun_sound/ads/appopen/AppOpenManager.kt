/*
 * Loads one app-open ad at construction and tracks the most recently started activity. showIfReady
 * shows the ad only when an ad, an activity and a listener are all present, so whichever of the
 * three arrives last triggers it. The ad is taken when shown, so each manager shows at most one.
 * The listener hears onAdCancelled when the ad appears, and onAdReady when it is dismissed or
 * fails to show.
 */
package com.taltenia.gun_sound.ads.appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import adcallback.AppOpenListener
import ads.AdShared
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback

/**
 * The splash's ad: loaded once at start, shown as soon as an activity is started and the splash
 * listens. With no ad nothing shows and the splash runs at once.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * True from the show call until the ad is dismissed or fails to show.
     */
    var isShowingAd = false
        private set

    var listener: AppOpenListener? = null
        set(value) {
            field = value
            showIfReady()
        }

    private var currentActivity: Activity? = null
    private var loadedAd: AppOpenAd? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
            object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loadedAd = ad
                    showIfReady()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {}
            })
    }

    private fun showIfReady() {
        // If any piece is missing this just returns, and the next arrival calls it again.
        val ad = loadedAd ?: return
        val activity = currentActivity ?: return
        listener ?: return
        // Cleared before showing, so a later trigger cannot show the same ad twice.
        loadedAd = null
        isShowingAd = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Counted as a non-interstitial show for AdInterval spacing.
                AdShared(application).onAdShown(false)
                listener?.onAdCancelled()
            }

            override fun onAdDismissedFullScreenContent() = closed()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = closed()
        }
        ad.show(activity)
    }

    private fun closed() {
        isShowingAd = false
        listener?.onAdReady()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        showIfReady()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity is forgotten, so destroying an older one keeps the newer
        // reference.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
