/*
 * Checks that GunConfiguration lets a trigger fire only once per fireSpeed interval, here 200 ms.
 */
package calrivio

import android.os.Looper
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GunConfigurationTest {
    @Test
    fun pullsCloserThanTheFireSpeedFireOnce() {
        val context = RuntimeEnvironment.getApplication()
        val state = ScreenState()
        val gun = GunConfiguration(context, """{"fireSpeed": 200, "bulletsCapacity": 5}""", Gun("g", "guns/g", null), state)
        gun.applyConfig(GunDetailApp(context))
        // Each pull triggers, idles the main looper so the posted state update lands, and returns
        // the (bullets left, capacity) pair.
        val pull = { gun.trigger(); shadowOf(Looper.getMainLooper()).idle(); state.sizeLive.value.value }
        assertEquals(4 to 5, pull())
        // The second pull comes well within 200 ms of the first, so the count stays at 4 of 5.
        assertEquals(4 to 5, pull())
        Thread.sleep(200)
        // After sleeping the full 200 ms a pull fires again, taking the count from 4 to 3.
        assertEquals(3 to 5, pull())
    }
}
