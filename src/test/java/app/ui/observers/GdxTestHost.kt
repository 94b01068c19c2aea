/*
 * Drives the hosted libGDX view without a real display. The main looper is stepped 16 ms at a time
 * as frames, touches are dispatched to the view as MotionEvents, and accelerometer readings go
 * through Robolectric's sensor manager. stepUntil mixes frames with short real sleeps, so work on
 * other threads can finish while conditions are polled.
 */
package app.ui.observers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.SoundPool
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.taltenia.gun_sound.component.detail_gun.gdx.audio.GunAudio
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import org.robolectric.shadows.ShadowSoundPool
import java.time.Duration

/**
 * Test helpers for the libGDX view hosted by [GunDetailAppFragment]: frame stepping on the main
 * looper, touches on the view and accelerometer events.
 */
object GdxTestHost {
    /** A plain activity showing a [GunDetailAppFragment], resumed, with an accelerometer. */
    fun start(): GunDetailAppFragment {
        // The sensor must exist before the activity is built, because the host registers for it on
        // resume.
        addAccelerometer(RuntimeEnvironment.getApplication())
        // setup runs create, start and resume, so the fragment below is added to a resumed
        // activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return GunDetailAppFragment().also {
            // commitNow attaches the fragment before returning, so its view exists by the first
            // frame.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            frames(1)
        }
    }

    /** Steps [n] frames (16 ms of main-looper time each). */
    fun frames(n: Int = 1) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Steps frames, also letting real time pass (background loads, coroutine delays), until [done]. */
    fun stepUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        // The deadline is in wall-clock time, because frames alone do not move background threads
        // forward.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // Returns false on timeout instead of throwing, so a caller that ignores the result
            // goes on with the condition unmet.
            if (System.currentTimeMillis() > end) return false
            frames()
            // The short sleep lets background loads and coroutine delays make progress between
            // frames.
            Thread.sleep(5)
        }
        return true
    }

    fun touch(view: View, action: Int, x: Float = 100f, y: Float = 100f) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now and no meta keys are set, so each call is one
        // separate gesture step at (x, y).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
        // One frame lets the view handle the down and up pair before the caller checks results.
        frames()
    }

    private fun sensors(context: Context): ShadowSensorManager =
        shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /** Gives the device an accelerometer; the host registers for it when it resumes. */
    fun addAccelerometer(context: Context) =
        sensors(context).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))

    /** One accelerometer reading (x, y, z) sent to the registered listeners, then a frame. */
    fun accelerate(context: Context, x: Float, y: Float, z: Float) {
        // Uses the accelerometer that addAccelerometer registered.
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Sent straight to the listeners registered with the manager, so only a host that has
        // registered sees the reading.
        sensors(context).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(x, y, z)).build())
        frames()
    }

    /** The SoundPool a gun sound plays through (Robolectric records its plays). */
    fun GunAudio.pool(): ShadowSoundPool {
        // Reads GunAudio's private gdxAudioLoader by reflection.
        val loader = GunAudio::class.java.getDeclaredField("gdxAudioLoader").apply { isAccessible = true }.get(this)
        // Then reads the loader's private holder for soundPool, the backing field of its by lazy
        // property.
        val lazy = loader.javaClass.getDeclaredField("soundPool\$delegate").apply { isAccessible = true }.get(loader)
        // Reading value builds the SoundPool if it was not built yet, so there is always a shadow
        // to inspect.
        return shadowOf((lazy as Lazy<*>).value as SoundPool)
    }
}
