/*
 * Drives the splash screen: it plays a 1.5 s animation in which the doors part and fade and the
 * text rises and fades, then signals the activity view model. Starting depends on ad state:
 * onStart begins right away when no app-open ad is showing, and otherwise SplashCallbackAdapter
 * starts it when the ad reports ready. onStop cancels the animation and any queued start, and
 * animationStarted makes the next onStart replay it from the beginning. The shared handler and
 * animator are used by both this fragment and the adapter.
 */
package splash

import android.animation.AnimatorSet
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.taltenia.gun_sound.ads.appopen.AppOpenManager
import com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel
import com.taltenia.gun_sound.databinding.FragmentSplashBinding
import common.hoangdz.lib.extensions.alphaAnimate
import common.hoangdz.lib.extensions.moveX
import common.hoangdz.lib.extensions.moveY
import javax.inject.Inject

class SplashFragment : BaseSplashFragment<FragmentSplashBinding>() {

    companion object {
        private const val ANIMATION_DURATION = 1500L
    }

    @Inject
    lateinit var appOpenManager: AppOpenManager

    var startTimeMillis = 0L
    /**
     * Set on the first start and cleared when an ad is cancelled; onStart checks it to decide
     * whether to replay.
     */
    var animationStarted = false
    private val splashViewModel: SplashTransactionViewModel by activityViewModels()

    val animator: SplashAnimator by lazy {
        SplashAnimator(lifecycleScope, binding)
    }

    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val startAnimationRunnable = Runnable { startAnimation() }

    override fun FragmentSplashBinding.setupListeners() {
        appOpenManager.listener = SplashCallbackAdapter(this@SplashFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the ad callback so ad events stop reaching a fragment whose binding is gone.
        appOpenManager.listener = null
    }

    override fun onStart() {
        super.onStart()
        when {
            // A run that onStop interrupted is replayed from the reset layout, whatever the ad
            // state.
            animationStarted -> startAnimation()
            !appOpenManager.isShowingAd -> {
                startTimeMillis = System.currentTimeMillis()
                // Posted, not called directly, so onStop can still remove the queued start before
                // it runs.
                handler.post(startAnimationRunnable)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        animator.reset()
        // Removes the posted start as well, so a stop right after onStart does not animate in the
        // background.
        handler.removeCallbacksAndMessages(null)
    }

    fun startAnimation() {
        animationStarted = true
        // Clears any queued start so the animation is not launched twice, for example by onStart
        // and then onAdReady.
        handler.removeCallbacksAndMessages(null)
        animator.apply {
            val onEnd: () -> Unit = {
                splashViewModel.transactionSubject.onNext(true)
            }
            // Fade everything out while the text slides up and the doors slide apart.
            val textFade = binding.imgText.alphaAnimate(0f, ANIMATION_DURATION, false)
            val leftDoorFade = binding.constraintDoorLeft.alphaAnimate(0f, ANIMATION_DURATION, false)
            val rightDoorFade = binding.constraintDoorRight.alphaAnimate(0f, ANIMATION_DURATION, false)
            val textMove = binding.imgText.moveY(
                0f, -1000f,
                duration = ANIMATION_DURATION,
                autoStart = false
            )
            val leftDoorMove = binding.constraintDoorLeft.moveX(
                0f, -1600f,
                duration = ANIMATION_DURATION,
                autoStart = false
            )
            val rightDoorMove = binding.constraintDoorRight.moveX(
                0f, 1600f,
                duration = ANIMATION_DURATION,
                autoStart = false
            )
            val set = AnimatorSet()
            // All six animators share the same 1500 ms duration and start together, so they finish
            // together.
            set.play(textFade).with(leftDoorFade).with(rightDoorFade).with(textMove).with(leftDoorMove)
                .with(rightDoorMove)
            // When the set ends, onEnd pushes true to transactionSubject once the fragment is
            // resumed.
            set.addListener(SplashAnimationListener(this, onEnd))
            set.start()
            // Kept so reset() can detach and cancel this run.
            animatorSet = set
        }
    }
}
