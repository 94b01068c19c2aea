package core

/**
 * A [RuntimeException] that wraps an existing [Throwable] as its [cause].
 */
class WrappedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
