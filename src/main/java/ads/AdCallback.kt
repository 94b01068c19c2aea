/*
 * RewardAdLoadCallback calls every hook here except onAdLoading, from the SDK's load and show
 * events.
 */
package ads

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Steps of one rewarded ad, from the tap that loads it to the reward.
 */
interface AdCallback {
    fun onAdLoading()

    fun onAdLoaded()

    fun onAdFailedToLoad()

    fun onAdFailedToShow()

    fun onUserEarnedReward(rewardItem: RewardItem)

    fun onAdDismissed()
}
