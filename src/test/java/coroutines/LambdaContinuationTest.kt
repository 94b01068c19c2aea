/*
 * Drives a LambdaContinuation subclass by hand. Doubler doubles the Int it is resumed with, and
 * Completion records the Result it is finally handed. The first case uses a recording
 * ContinuationInterceptor to check that intercepted() wraps the body once and caches the wrapper,
 * and that the wrapper is released once the body completes. The second case resumes with a String,
 * so the cast in the body throws and the failure reaches the completion.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LambdaContinuationTest {
    private class Completion(override val context: CoroutineContext) : Continuation<Any?> {
        var result: Result<Any?>? = null
        override fun resumeWith(result: Result<Any?>) {
            this.result = result
        }
    }

    /**
     * The arity 1 passed up is the body's single parameter.
     */
    private class Doubler(completion: Continuation<Any?>?) : LambdaContinuation(1, completion) {
        override fun invokeSuspend(result: Result<Any?>): Any? = (result.getOrThrow() as Int) * 2
    }

    @Test
    fun resumingRunsTheBodyAndHandsOnItsResult() {
        val released = mutableListOf<Continuation<*>>()
        val interceptor = object : ContinuationInterceptor {
            override val key = ContinuationInterceptor
            override fun <T> interceptContinuation(continuation: Continuation<T>) =
                object : Continuation<T> by continuation {}
            override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
                released += continuation
            }
        }
        val completion = Completion(interceptor)
        val body = Doubler(completion)
        val wrapped = body.intercepted()
        assertSame(wrapped, body.intercepted())
        // Resuming with 21 runs invokeSuspend, and its return value 42 goes on to the completion.
        body.resumeWith(Result.success(21))
        assertEquals(42, completion.result!!.getOrThrow())
        // The cached wrapper is released exactly once, after the body completes.
        assertEquals(listOf(wrapped), released)

        val failing = Completion(EmptyCoroutineContext)
        Doubler(failing).resumeWith(Result.success("x"))
        // The ClassCastException doesn't escape resumeWith. It arrives at the completion as a
        // failed Result.
        assertEquals(ClassCastException::class.java, failing.result!!.exceptionOrNull()!!.javaClass)
    }
}
