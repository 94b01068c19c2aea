/*
 * Checks the two RandomProvider versions: LegacyRandomProvider keeps one generator per thread,
 * ThreadLocalRandomProvider hands out ThreadLocalRandom.current(), and both keep nextInt and
 * nextBits in range.
 */
package app.random

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ThreadLocalRandom
import kotlin.concurrent.thread

// In the sandbox: kotlin.random looks up android.os.Build, which must not be initialised outside it
@RunWith(RobolectricTestRunner::class)
class RandomProviderTest {
    @Test
    fun eachThreadHasItsOwnGenerator() {
        val legacy = LegacyRandomProvider()
        var other: Any? = null
        // join makes the other thread's write to other visible before the checks run.
        thread { other = legacy.random }.join()
        assertSame(legacy.random, legacy.random)
        // A second thread gets its own generator, not this thread's generator.
        assertNotSame(legacy.random, other)
        assertSame(ThreadLocalRandom.current(), ThreadLocalRandomProvider().random)
    }

    @Test
    fun valuesStayInTheirBounds() {
        for (provider in listOf(LegacyRandomProvider(), ThreadLocalRandomProvider())) {
            repeat(200) {
                assertTrue(provider.nextInt(7) in 0..6)
                // Three bits give 0 to 7, that is 0 to 2^3 - 1.
                assertTrue(provider.nextBits(3) in 0..7)
            }
            // Asking for zero bits yields only 0.
            assertTrue(provider.nextBits(0) == 0)
        }
    }
}
