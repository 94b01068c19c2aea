/*
 * Pairs scope creation with cancellation. createScope adds a Job where one is missing, because
 * cancel on a scope without one throws IllegalStateException.
 */
package app.coroutines

import app.scopes.ContextBoundScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

object CoroutineScopes {
    /**
     * A scope over context, with a job of its own when context has none, so it can be cancelled.
     */
    fun createScope(context: CoroutineContext): CoroutineScope =
        ContextBoundScope(if (context[Job] != null) context else context + Job())

    fun cancelScope(scope: CoroutineScope) = scope.cancel()
}
