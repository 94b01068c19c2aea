/*
 * One no-argument hook that carries the work an interstitial defers.
 */
package callback

/**
 * The work that waits for an interstitial: run once the ad closes, or at once when none shows.
 */
interface OnWorkCallback {
    fun onWork()
}
