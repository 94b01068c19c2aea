package strategy.select

import app.random.LegacyRandomProvider
import app.random.ThreadLocalRandomProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import throwable.base.BaseSuppressionStrategy

class SdkSuppressionStrategyTest {
    @Test
    fun suppressesAndPicksTheThreadLocalGeneratorOffAndroid() {
        val cause = IllegalStateException("cause")
        val later = IllegalArgumentException("later")
        SdkSuppressionStrategy().addSuppressedCompat(cause, later)
        assertArrayEquals(arrayOf<Throwable>(later), cause.suppressed)
        assertTrue(SdkSuppressionStrategy().createStrategy() is ThreadLocalRandomProvider)
    }

    @Test
    fun baseStrategyWorksWithoutThePlatformChecks() {
        val cause = IllegalStateException("cause")
        val later = IllegalArgumentException("later")
        BaseSuppressionStrategy().addSuppressedCompat(cause, later)
        assertArrayEquals(arrayOf<Throwable>(later), cause.suppressed)
        assertTrue(BaseSuppressionStrategy().createStrategy() is LegacyRandomProvider)
    }
}
