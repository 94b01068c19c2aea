/*
 * Handles a tap on the reward dialog's reward button by loading a rewarded ad for the selected
 * gun. It reports progress through the view model's ad callback, which it first copies onto the
 * helper.
 */
package dialogs

import android.view.View
import ads.RewardAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardClick(
    private val dialog: RewardDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(dialog) {
            val viewModel = viewModel
            val rewardHelper = rewardAdHelper
            val selectedGun = selectedGun ?: return
            // Goes on only while adBlocked is true, and clearing it makes repeated taps return
            // early until something sets it back.
            if (!viewModel.adBlocked) return
            viewModel.adBlocked = false
            // The gun is kept on the view model so the ad callback can act on it after the load
            // finishes.
            viewModel.pendingGun = selectedGun
            rewardHelper.adCallback = viewModel.adCallback
            // Null connectivity counts as offline, and the callback gets onAdFailedToLoad without any
            // load attempt.
            if (rewardHelper.netWorkStateHolder.connected.value != true) {
                rewardHelper.adCallback?.onAdFailedToLoad()
            } else {
                rewardHelper.adCallback?.onAdLoading()
                RewardedAd.load(
                    rewardHelper.context,
                    "ca-app-pub-0000000000000000/0000000000",
                    AdRequest.Builder().build(),
                    RewardAdLoadCallback(
                        rewardHelper
                    )
                )
            }
        }
    }
}
