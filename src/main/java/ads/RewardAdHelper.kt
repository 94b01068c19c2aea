/*
 * Carries the activity that RewardAdLoadCallback shows over and the callback it reports to.
 */
package ads

import android.app.Activity
import network.NetworkStatusHolder

/**
 * What a reward tap needs: the activity the ad shows over, the network state, and the callback
 * that hears the ad's steps (set by the tap).
 */
class RewardAdHelper(val context: Activity, val netWorkStateHolder: NetworkStatusHolder) {
    /**
     * While this is null, no step is reported.
     */
    var adCallback: AdCallback? = null
}
