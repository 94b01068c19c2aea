/*
 * Both fields stay null until set, and the context is the one given at construction.
 */
package banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The banner's view and size, built by MainActivity over this context.
 */
class BannerAdHelper(val context: Context) {
    var adSize: AdSize? = null
    var adView: AdView? = null
}
