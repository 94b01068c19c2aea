package app.ui.sheet

import app.motion.TransitionLayout

/**
 * Every callback is a no-op, so subclasses override only the events they need.
 */
open class TransitionListenerAdapter : TransitionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: TransitionLayout, startId: Int, endId: Int) {}
    override fun onTransitionChange(motionLayout: TransitionLayout, startId: Int, endId: Int, progress: Float) {}
    open fun onTransitionTrigger(motionLayout: TransitionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
    open fun onTransitionCompleted(motionLayout: TransitionLayout, currentId: Int) {}
}
