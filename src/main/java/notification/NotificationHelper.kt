/*
 * Supplies the notification id and a NotificationManager, registering the app's channel first on
 * Android 8.0 and later, where posting needs a channel.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.gun.simulator.shot.sounds.R

/** The app's one notification: its id, and the manager with the channel made where the platform needs one. */
class NotificationHelper(val context: Context) {
    /**
     * Posting again under this fixed id replaces the shown notification instead of adding a second
     * one.
     */
    val notificationId = 1

    fun notificationManager(): NotificationManager {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_name)
            // Runs on every call; the platform keeps a channel whose id already exists.
            manager.createNotificationChannel(NotificationChannel("GUN_NOTIFICATION_CHANNEL", name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        return manager
    }
}
