/*
 * Each read builds a fresh job, so scopes made from it never cancel one another.
 */
package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object CoroutineContexts {
    /**
     * A new context on each read: the main thread, under a job whose children fail on their own.
     */
    val scopeContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main
}
