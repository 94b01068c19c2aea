/*
 * Error-logs any value under a tag of logError_ plus the caller's simple class name.
 */
package common.hoangdz.lib.extensions

import android.util.Log

fun Any.logError(msg: Any?) {
    Log.e("logError_${this::class.java.simpleName}", msg.toString())
}
