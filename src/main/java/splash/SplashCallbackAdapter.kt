/*
 * Forwards app-open ad events to the splash fragment: a ready ad restarts the timer and starts the
 * animation, and a cancelled ad undoes any progress.
 */
package splash

import adcallback.AppOpenListener

class SplashCallbackAdapter(
    private val fragment: SplashFragment
) : AppOpenListener {

    override fun onAdReady() {
        fragment.apply {
            startTimeMillis = System.currentTimeMillis()
            startAnimation()
        }
    }

    override fun onAdCancelled() {
        fragment.apply {
            animationStarted = false
            animator.reset()
            // Drops any posted start so a cancelled ad cannot be followed by a queued animation
            // start.
            handler.removeCallbacksAndMessages(null)
        }
    }
}
