/*
 * Sends broadcasts to the alarm receiver and reads the posted notifications through Robolectric's
 * notification manager shadow. A REMIND action must post exactly one notification on
 * GUN_NOTIFICATION_CHANNEL. Its title and text must form one of the known message pairs, and its
 * content intent must open MainActivity. An intent sent to the receiver with another action posts
 * nothing.
 */
package com.taltenia.gun_sound.utils.alarm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// By names, not classes: the receiver reaches the compile only once MainActivity compiles.
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val messages = listOf(
        "Shake Up And To Shoot" to "🤣Fake Gun Prank On Best Friend 🔫 💣",
        "Shotgun Sounds" to "Let's prank your friend with Gun!"
    )

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        // sendBroadcast only queues delivery, so idling the main looper runs the receiver before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun remindPostsOneNotificationThatOpensMainActivity() {
        // No component is set, so the receiver is reached by this action alone.
        send(Intent("com.taltenia.gun_sound.utils.alarm.AlarmReceiver\$Companion.REMIND"))
        // single() fails if no notification or more than one was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("GUN_NOTIFICATION_CHANNEL", posted.channelId)
        assertNotNull(manager.getNotificationChannel("GUN_NOTIFICATION_CHANNEL"))
        val extras = posted.extras
        val shown = extras.getCharSequence(Notification.EXTRA_TITLE).toString() to extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // The title and text must match one of the pairs together. The pair's string form is the
        // failure message.
        assertTrue(shown.toString(), shown in messages)
        val open = shadowOf(posted.contentIntent)
        assertTrue(open.isActivity)
        assertEquals("com.taltenia.gun_sound.component.main.MainActivity", open.savedIntent.component?.className)
    }

    @Test
    fun anotherActionPostsNothing() {
        // The explicit class name makes sure the receiver runs, so an empty list shows that the
        // "other" action was ignored.
        send(Intent("other").setClassName(app, "com.taltenia.gun_sound.utils.alarm.AlarmReceiver"))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
