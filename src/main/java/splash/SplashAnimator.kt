/*
 * Holds the running splash animation set and puts the doors and text back to full opacity and zero
 * offset, so a later run starts from the initial layout.
 */
package splash

import android.animation.AnimatorSet
import androidx.lifecycle.LifecycleCoroutineScope
import com.taltenia.gun_sound.databinding.FragmentSplashBinding

class SplashAnimator(
    val lifecycleScope: LifecycleCoroutineScope,
    val binding: FragmentSplashBinding
) {

    var animatorSet: AnimatorSet? = null

    fun reset() {
        // Listeners are removed before cancel() because cancel() also fires onAnimationEnd, which
        // would otherwise run the finish callback for an aborted run.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        binding.apply {
            constraintDoorLeft.alpha = 1f
            constraintDoorRight.alpha = 1f
            imgText.alpha = 1f
            imgText.translationY = 0f
            constraintDoorLeft.translationX = 0f
            constraintDoorRight.translationX = 0f
        }
    }
}
