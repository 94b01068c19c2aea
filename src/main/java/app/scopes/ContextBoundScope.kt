package app.scopes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope over a given context; cancelling its job ends every coroutine it started.
 */
class ContextBoundScope(override val coroutineContext: CoroutineContext) : CoroutineScope
