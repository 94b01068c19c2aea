/*
 * onAdReady can arrive without onAdCancelled when the ad fails to show.
 */
package adcallback

/**
 * Told by AppOpenManager when its ad covers the splash (onAdCancelled) and when the splash may run
 * again (onAdReady).
 */
interface AppOpenListener {
    fun onAdReady()

    fun onAdCancelled()
}
