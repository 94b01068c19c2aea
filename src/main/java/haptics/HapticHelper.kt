/*
 * Thin wrapper over the system Vibrator. When the service is absent, the cast gives null and
 * vibrate does nothing. duration is in milliseconds.
 */
package haptics

import android.content.Context
import android.os.Vibrator

class HapticHelper(context: Context) {
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    @Suppress("DEPRECATION")
    fun vibrate(duration: Long) {
        vibrator?.vibrate(duration)
    }
}
