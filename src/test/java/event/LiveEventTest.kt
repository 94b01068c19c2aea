/*
 * Checks that LiveEvent hands each value to one observer only. With two resumed owners, the first
 * observer gets the pending "shot" and later "reload", and the second gets nothing.
 */
package event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEventTest {
    private class Owner : LifecycleOwner {
        /**
         * The owner starts RESUMED, so its observers are active as soon as they are added.
         */
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun eachValueIsDeliveredOnce() {
        val event = LiveEvent<String>()
        val first = mutableListOf<String>()
        val late = mutableListOf<String>()
        event.value = "shot"
        // A value set before anyone observed is still delivered, once, to the first observer.
        event.observe(Owner()) { first += it }
        event.observe(Owner()) { late += it }
        event.value = "reload"
        assertEquals(listOf("shot", "reload"), first)
        // The second observer misses both values because the first observer consumed each one.
        assertEquals(emptyList<String>(), late)
    }
}
