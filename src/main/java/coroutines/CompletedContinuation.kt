/*
 * A sentinel Continuation that fails on every use with IllegalStateException from error. A
 * released continuation that is resumed, or asked for its context, therefore fails at once.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stands in for the intercepted continuation once it was released; it can't be used again.
 */
object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
