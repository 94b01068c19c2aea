/*
 * Checks that both suppression strategies attach a suppressed exception to its cause, and that
 * createStrategy returns the expected random provider class for each.
 */
package strategy.select

import app.random.LegacyRandomProvider
import app.random.ThreadLocalRandomProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import throwable.base.BaseSuppressionStrategy

class SdkSuppressionStrategyTest {
    @Test
    fun suppressesAndPicksTheGeneratorForThePlatform() {
        // Off Android the SDK strategy takes the thread-local generator; the base one never does.
        val picks = mapOf(SdkSuppressionStrategy() to ThreadLocalRandomProvider::class.java,
            BaseSuppressionStrategy() to LegacyRandomProvider::class.java)
        for ((strategy, provider) in picks) {
            val cause = IllegalStateException("cause")
            val later = IllegalArgumentException("later")
            strategy.addSuppressedCompat(cause, later)
            // The cause's suppressed array holds exactly the later exception.
            assertArrayEquals(arrayOf<Throwable>(later), cause.suppressed)
            assertEquals(provider, strategy.createStrategy().javaClass)
        }
    }
}
