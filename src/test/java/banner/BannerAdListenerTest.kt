/*
 * Checks that BannerAdListener hides its container when a banner load gets no ad and shows it once
 * a load fills. StandInAdNetwork.fill decides whether a load fills. The main looper must be idled
 * after each loadAd so the listener's callbacks run before the container is read.
 */
package banner

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAdNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BannerAdListenerTest {
    /**
     * fill is shared static state, so it is put back to false after each test; otherwise a filling
     * network would carry into the next test.
     */
    @After
    fun reset() {
        StandInAdNetwork.fill = false
    }

    @Test
    fun theContainerShowsOnlyWithAnAd() {
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        val adView = AdView(context).apply {
            adListener = BannerAdListener(container)
            setAdUnitId("unit")
            setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 360))
        }
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, container.visibility)
        StandInAdNetwork.fill = true
        adView.loadAd(AdRequest.Builder().build())
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, container.visibility)
    }
}
