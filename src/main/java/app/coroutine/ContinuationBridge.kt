package app.coroutine

/**
 * Joins Resumable and Function so one object can serve as both.
 */
interface ContinuationBridge<T> : Resumable<T>, Function<T>
