/*
 * The resume machinery for state-machine suspend bodies. A subclass implements invokeSuspend,
 * which continues from the given result and returns either a value or COROUTINE_SUSPENDED.
 * resumeWith drives that call and passes the outcome up the chain.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A compiled suspend body: resuming runs invokeSuspend with the result. When the body finishes
 * without suspending, its intercepted continuation is released and the completion is resumed
 * with the body's value or failure; a chain of such completions is walked in a loop.
 */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            // A continuation resumed here must have a completion. The loop climbs the chain one
            // frame at a time, so a long chain of finishing bodies runs on a flat stack instead of
            // nested resumeWith calls.
            val completion = current.completion!!
            val outcome = try {
                val value = current.invokeSuspend(param)
                // A suspended body will be resumed again later, so nothing above it is touched
                // now.
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            current.releaseIntercepted()
            // The first completion that is not a BaseContinuation gets the outcome through its own
            // resumeWith, and the loop ends there.
            if (completion !is BaseContinuation) {
                completion.resumeWith(outcome)
                return
            }
            current = completion
            param = outcome
        }
    }

    abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {}

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
