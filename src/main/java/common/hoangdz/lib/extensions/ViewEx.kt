/*
 * Small View, Context and Activity helpers. Clicks take a two-step path: clickNoAnim stores the
 * action in the view's posted_action tag and posts a ViewTask on each click, and runPostedAction
 * reads the tag back and calls the action with the view.
 */
package common.hoangdz.lib.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.gun.simulator.shot.sounds.R

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Visible when true, gone when false.
 */
fun View.visibleBy(visible: Boolean) = if (visible) visible() else gone()

/**
 * A click runs the action in a posted ViewTask, without any click animation.
 */
fun View.clickNoAnim(action: (View) -> Unit) {
    // The tag holds one action, so a second call to clickNoAnim replaces the first action.
    setTag(R.id.posted_action, action)
    setOnClickListener { post(ViewTask(it, 1)) }
}

@Suppress("UNCHECKED_CAST")
fun runPostedAction(view: View) {
    (view.getTag(R.id.posted_action) as? (View) -> Unit)?.invoke(view)
}

fun ImageView.setTint(colorRes: Int) {
    // colorRes is a color resource id. It is resolved against the view's context and wrapped in a
    // single-color list that applies to every state.
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * @return the display's (width, height) in pixels
 */
fun Context.getScreenSize(): Pair<Int, Int> =
    resources.displayMetrics.let { it.widthPixels to it.heightPixels }

/**
 * Hides the status and navigation bars; a swipe shows them for a while.
 */
fun Activity.makeFullScreen() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
