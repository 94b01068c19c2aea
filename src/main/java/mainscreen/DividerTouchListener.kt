/*
 * Returns true from onTouch for every event, which marks the event handled and ends its dispatch
 * at this view.
 */
package mainscreen

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.taltenia.gun_sound.component.main.MainActivity

/**
 * The divider between the weapon types and the list takes every touch, so none reaches the views
 * under it.
 */
class DividerTouchListener(private val activity: MainActivity) : View.OnTouchListener {
    /**
     * Silences the lint warning for an onTouch that never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
