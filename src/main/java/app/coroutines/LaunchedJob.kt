package app.coroutines

/**
 * A launched coroutine, as a handle to cancel it: kotlinx's Job.
 */
typealias LaunchedJob = kotlinx.coroutines.Job
