// Stand-in for the Google Mobile Ads SDK (not served): the ad network every load asks. It has no
// ad to give, so every load reports "no fill", later on the main looper as a network answer comes.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

object StandInAdNetwork {
    /**
     * Test-facing switch, off by default and never set by app code: while a test holds it on,
     * loads fill an ad, and a filled rewarded ad pays its reward when shown.
     */
    @JvmStatic
    var fill = false

    internal fun answer(onFill: () -> Unit, onNoFill: (LoadAdError) -> Unit) {
        val filled = fill
        Handler(Looper.getMainLooper()).post {
            if (filled) onFill() else onNoFill(LoadAdError("No fill: the network has no ad to give."))
        }
    }

    internal fun <T> load(callback: AdLoadCallback<T>, ad: () -> T) =
        answer({ callback.onAdLoaded(ad()) }, callback::onAdFailedToLoad)
}
