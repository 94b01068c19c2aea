// Stand-in for the Google Mobile Ads SDK (not served): the banner view, its size and listener.
// It draws nothing; its loads go to StandInAdNetwork.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** Full width in dp, and a height that grows with the screen's: 50 to 90 dp. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, (context.resources.configuration.screenHeightDp / 15).coerceIn(50, 90))
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    private var adUnitId: String? = null
    private var adSize: AdSize? = null

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(request: AdRequest) {
        check(adUnitId != null && adSize != null) { "The ad unit id and size must be set before loadAd." }
        // Nothing is drawn even on a fill, whereas the SDK shows the loaded banner inside this
        // view.
        StandInAdNetwork.answer({ adListener?.onAdLoaded() }, { adListener?.onAdFailedToLoad(it) })
    }
}
