/*
 * Runs the finish callback after the splash animation ends, but only once the owning lifecycle is
 * resumed, so finishing waits while paused or stopped.
 */
package splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SplashAnimationListener(
    private val animationController: SplashAnimator,
    private val onFinish: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animationController.lifecycleScope.launchWhenResumed {
            onFinish()
        }
    }
}
