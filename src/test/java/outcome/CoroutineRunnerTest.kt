/*
 * CoroutineRunner.run calls the loader with the source as its receiver. It wraps the return value
 * in Outcome.Success, or the thrown exception, the same instance, in Outcome.Failure.
 * exceptionOrNull reads that exception back.
 */
package outcome

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutineRunnerTest {
    @Test
    fun wrapsTheLoadersResultOrFailure() = runBlocking {
        val source = mutableListOf("a", "b")
        // The loader runs on the two-element list, so the result is 2.
        val ok: Outcome<Int> = CoroutineRunner.run(source) { size }
        assertEquals(Outcome.Success(2), ok)
        assertNull(Outcome.exceptionOrNull(ok))
        val error = IllegalStateException("no data")
        val failed = CoroutineRunner.run(source) { throw error }
        assertSame(error, (failed as Outcome.Failure).exception)
        assertSame(error, Outcome.exceptionOrNull(failed))
    }
}
