/*
 * Implements all four MotionLayout transition callbacks as empty methods, so subclasses override
 * only the events they need. Being open, it can also be used directly.
 */
package app.ui.sheet

import androidx.constraintlayout.motion.widget.MotionLayout

open class TransitionListenerAdapter : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
}
