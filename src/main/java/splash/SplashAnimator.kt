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
        // Listeners go first, so cancel() cannot fire onAnimationEnd and run the finish callback.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        // Restores the start pose, so a later startAnimation begins from full opacity and zero
        // offset.
        binding.apply {
            constraintDoorLeft.alpha = 1f
            constraintDoorRight.alpha = 1f
            imgText.alpha = 1f
            imgText.translationX = 0f
            constraintDoorLeft.translationY = 0f
            constraintDoorRight.translationY = 0f
        }
    }
}
