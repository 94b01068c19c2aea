package app.coroutine

/**
 * Joins Resumable and zc.a_2 so one object can serve as both.
 */
interface ContinuationBridge<T> : Resumable<T>, zc.a_2<T>
