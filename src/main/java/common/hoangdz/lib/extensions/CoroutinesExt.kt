/*
 * Shorthands for starting coroutines on the IO or main dispatcher, and for switching to the main
 * thread inside a coroutine.
 */
package common.hoangdz.lib.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the Job at once; the block runs later on the IO pool.
 */
fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)

fun CoroutineScope.launchMain(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

/**
 * Runs the block on the main thread and returns its result to the calling coroutine.
 */
suspend fun <T> runMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
