/*
 * Caches the interceptor-wrapped form of this continuation and hands it back to the interceptor
 * when the coroutine no longer needs it. intercepted() asks the context's ContinuationInterceptor
 * once and reuses the answer, and releaseIntercepted() returns it and leaves a
 * CompletedContinuation marker.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class InterceptingContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Throws if the context is null, which happens when the secondary constructor gets a null
     * completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also {
                intercepted = it
            }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // marks the continuation as already released
        this.intercepted = CompletedContinuation
    }
}
