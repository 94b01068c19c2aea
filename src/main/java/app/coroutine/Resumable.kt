package app.coroutine

/**
 * What a suspended call is resumed through: Kotlin's continuation.
 */
typealias Resumable<T> = kotlin.coroutines.Continuation<T>
