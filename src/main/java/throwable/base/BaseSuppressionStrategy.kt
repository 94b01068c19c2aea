/*
 * Base of the strategies chosen by platform level; both methods are open, so a subclass can call
 * addSuppressed directly or supply another RandomProvider.
 */
package throwable.base

import app.random.LegacyRandomProvider
import app.random.RandomProvider

/**
 * What works on every platform level: addSuppressed is looked up by reflection and skipped
 * where Throwable lacks it, and the random generator keeps one java.util.Random per thread.
 */
open class BaseSuppressionStrategy {
    open fun addSuppressedCompat(cause: Throwable, exception: Throwable) {
        // Scans Throwable's public methods on every call; with no match nothing happens, and
        // otherwise exception is attached to cause as suppressed.
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }

    open fun createStrategy(): RandomProvider = LegacyRandomProvider()
}
