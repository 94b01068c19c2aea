/*
 * Animates a view's alpha or x/y translation through one shared builder. runPostedAnimation is the
 * other half of auto-start: it starts whatever animator the view's tag holds.
 */
package common.hoangdz.lib.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import com.gun.simulator.shot.sounds.R

fun View.alphaAnimate(to: Float, duration: Long, autoStart: Boolean = true): Animator =
    objectAnimate(View.ALPHA, floatArrayOf(to), duration, autoStart)

/**
 * With one value, the animation runs from the current translation to that value; with several
 * values, it passes through each in turn.
 */
fun View.moveX(vararg values: Float, duration: Long, autoStart: Boolean = true): Animator =
    objectAnimate(View.TRANSLATION_X, values, duration, autoStart)

fun View.moveY(vararg values: Float, duration: Long, autoStart: Boolean = true): Animator =
    objectAnimate(View.TRANSLATION_Y, values, duration, autoStart)

/**
 * An auto-started animator is kept on the view and started by a posted ViewTask, once the view
 * has been laid out.
 */
private fun View.objectAnimate(
    property: Property<View, Float>, values: FloatArray, duration: Long, autoStart: Boolean
): Animator = ObjectAnimator.ofFloat(this, property, *values).setDuration(duration).also {
    if (autoStart) {
        setTag(R.id.posted_animation, it)
        post(ViewTask(this, 0))
    }
}

fun runPostedAnimation(view: View) {
    (view.getTag(R.id.posted_animation) as? Animator)?.start()
    // Clearing the tag means a second call starts nothing. A view with no animator in the tag does
    // nothing.
    view.setTag(R.id.posted_animation, null)
}
