/*
 * Turns a rewarded ad load into an immediate show. A successful load reports onAdLoaded, wires the
 * show events, then shows over the helper's activity. A failed load reports only onAdFailedToLoad.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Shows a loaded rewarded ad at once, and reports each step to the helper's callback.
 */
class RewardAdLoadCallback(private val rewardHelper: RewardAdHelper) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        // Read once, so every event of this ad goes to the callback set at load time, even if the
        // helper's field changes later.
        val callback = rewardHelper.adCallback
        callback?.onAdLoaded()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Stamped as a non-interstitial show, so the next interstitial waits
                // anotherAdsInterval.
                AdShared(rewardHelper.context).onAdShown(false)
            }

            override fun onAdDismissedFullScreenContent() {
                callback?.onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                callback?.onAdFailedToShow()
            }
        }
        ad.show(rewardHelper.context) { callback?.onUserEarnedReward(it) }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        rewardHelper.adCallback?.onAdFailedToLoad()
    }
}
