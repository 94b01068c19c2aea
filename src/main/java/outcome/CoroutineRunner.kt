/*
 * Wraps one suspend call in an Outcome. An Exception from the loader becomes Outcome.Failure, a
 * CancellationException is rethrown so the coroutine still stops, and Errors are not caught.
 */
package outcome

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a data loader for its source and hands back what it returned, or what it threw, as an
 * Outcome. Cancellation is not a result: it goes on to the caller.
 */
object CoroutineRunner {
    suspend fun <S, T> run(source: S, loader: suspend S.() -> T): Outcome<T> =
        try {
            Outcome.Success(source.loader())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
}
