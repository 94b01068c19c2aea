/*
 * Handles a reminder broadcast by posting a notification with a randomly chosen prank title and
 * text that opens MainActivity when tapped, then runs an HttpRequest. Only intents whose action
 * equals REMIND_ACTION are handled, and nothing happens when the context is null.
 */
package com.taltenia.gun_sound.utils.alarm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.gun.simulator.shot.sounds.R
import com.taltenia.gun_sound.component.main.MainActivity
import notification.NotificationHelper
import request.HttpRequest

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == REMIND_ACTION) {
            val (title, des) = prankMessages.random()
            context?.run {
                val helper = NotificationHelper(this)
                val openIntent = Intent(helper.context, MainActivity::class.java).apply {
                    // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward and clears
                    // activities above it, rather than stacking a new copy.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // FLAG_IMMUTABLE exists only from API 23, so older versions get just
                // FLAG_UPDATE_CURRENT, which updates the extras of a matching pending intent.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        helper.context,
                        helper.notificationId,
                        openIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(
                        helper.context,
                        helper.notificationId,
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                val builder = NotificationCompat.Builder(helper.context, "GUN_NOTIFICATION_CHANNEL")
                builder.setContentTitle(title)
                builder.setContentText(des)
                builder.setSmallIcon(R.drawable.ic_noti)
                builder.setAutoCancel(true)
                builder.setContentIntent(pendingIntent)
                builder.setShowWhen(false)
                // The same notificationId is both the request code and the notification id, so
                // each new reminder replaces the previous one.
                helper.notificationManager().notify(helper.notificationId, builder.build())
                val request = HttpRequest(this)
                request.execute()
            }
        }
    }

    companion object {
        /**
         * Evaluates to the companion's binary name plus a suffix, e.g.
         * com.taltenia.gun_sound.utils.alarm.AlarmReceiver$Companion.REMIND.
         */
        val REMIND_ACTION = Companion::class.java.name + ".REMIND"
        val prankMessages = arrayListOf(
            Pair("Shake Up And To Shoot", "🤣Fake Gun Prank On Best Friend 🔫 💣"),
            Pair("Shotgun Sounds", "Let's prank your friend with Gun!")
        )
    }


}
