/*
 * Keeps at most one loaded interstitial and at most one load in flight. load fills the slot, and
 * show empties it before attaching a full-screen callback. The caller's work runs at once when no
 * ad is held or AdShared refuses. Otherwise it runs later, when the shown ad is dismissed or fails
 * to show, and both of those ends request the next ad with the same activity.
 */
package interstitial

import android.app.Activity
import ads.AdShared
import callback.OnWorkCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds one interstitial. show runs the work after the ad closes, or at once when no ad is loaded
 * or AdInterval does not allow one yet; a shown ad is replaced by a new load.
 */
class InterstitialAdManager(private val adShared: AdShared) {
    private var interstitialAd: InterstitialAd? = null
    private var loading = false

    fun load(activity: Activity) {
        // Both flags are cleared only by the load callbacks, so a request is refused while one is
        // pending or while an ad is already waiting.
        if (loading || interstitialAd != null) return
        loading = true
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    loading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                }
            })
    }

    fun show(activity: Activity, callback: OnWorkCallback) {
        // A local copy lets the null check, the clearing below and the show all use the same ad.
        val ad = interstitialAd
        if (ad == null || !adShared.canShowInterstitial()) {
            callback.onWork()
            return
        }
        // Emptied before showing, so a second show during this ad runs its work at once instead of
        // reusing the ad, and the reload after it is not refused.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Tells AdShared that a full-screen ad has appeared.
                adShared.onAdShown(true)
            }

            override fun onAdDismissedFullScreenContent() {
                // The work runs first, so the next screen does not wait on the new load request.
                callback.onWork()
                load(activity)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                callback.onWork()
                load(activity)
            }
        }
        ad.show(activity)
    }
}
