/*
 * Declares one no-argument hook, onDestroy, that implementers fill with teardown work.
 */
package cleanup

interface DestroyHandler {
    fun onDestroy()
}
