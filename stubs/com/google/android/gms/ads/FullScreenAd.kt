// Stand-in for the Google Mobile Ads SDK (not served): what its full-screen ads share, their load
// callback and content callback. A shown ad has no screen here: it reports itself shown, pays a
// rewarded ad's reward, and closes, on the main looper.
package com.google.android.gms.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    /** An ad shows once, and not over a finishing activity. */
    protected fun present(activity: Activity, whileShown: () -> Unit = {}) {
        val callback = fullScreenContentCallback
        if (shown || activity.isFinishing) {
            callback?.onAdFailedToShowFullScreenContent(AdError("The ad cannot be shown."))
            return
        }
        shown = true
        Handler(Looper.getMainLooper()).post {
            callback?.onAdShowedFullScreenContent()
            whileShown()
            // Dismissal follows at once in the same post, whereas the SDK reports it only when the
            // user closes the ad.
            callback?.onAdDismissedFullScreenContent()
        }
    }
}
