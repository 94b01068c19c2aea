/*
 * Maps the banner's load result onto its container's visibility.
 */
package banner

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Shows the banner's container only while it holds an ad.
 */
class BannerAdListener(private val viewGroup: ViewGroup) : AdListener() {
    override fun onAdLoaded() {
        viewGroup.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // GONE also removes the container's space from the layout, unlike INVISIBLE.
        viewGroup.visibility = View.GONE
    }
}
