// Stand-in for the Google Mobile Ads SDK (not served): the app-open ad.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.StandInAdNetwork

/**
 * Here load ignores context, ad unit id and request, unlike the Mobile Ads SDK.
 */
abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

class AppOpenAd private constructor() : FullScreenAd() {
    fun show(activity: Activity) = present(activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            StandInAdNetwork.load(callback) { AppOpenAd() }
    }
}
