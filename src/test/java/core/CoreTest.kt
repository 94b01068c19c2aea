/*
 * Runs one shared contract over three Lazy implementations and checks how Version renders, hashes
 * and compares itself.
 */
package core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreTest {
    /**
     * The initializer throws on its first call and returns "v" plus the call count after that. A
     * throw must leave the lazy uninitialized so the next read retries and gets "v2". Later reads
     * reuse that value, so calls ends at 2.
     */
    private fun runsInitializerOnceAndRetriesAfterThrow(make: (() -> String) -> Lazy<String>) {
        var calls = 0
        val lazy = make {
            calls++
            if (calls == 1) throw IllegalStateException("first") else "v$calls"
        }
        // Before the first read, toString shows the uninitialized text instead of running the
        // initializer.
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        try {
            lazy.value
        } catch (e: IllegalStateException) {
        }
        assertFalse(lazy.isInitialized())
        assertEquals("v2", lazy.value)
        assertEquals("v2", lazy.value)
        assertTrue(lazy.isInitialized())
        assertEquals(2, calls)
    }

    @Test
    fun lazies() {
        runsInitializerOnceAndRetriesAfterThrow { SynchronizedLazy(it) }
        runsInitializerOnceAndRetriesAfterThrow { SafePublicationLazy(it) }
        runsInitializerOnceAndRetriesAfterThrow { UnsafeLazy(it) }
    }

    @Test
    fun versionPacksItsParts() {
        assertEquals("1.7.10", Version.CURRENT.toString())
        // The parts are packed one byte each: 1 * 65536 + 7 * 256 + 10 = 67338.
        assertEquals(67338, Version.CURRENT.hashCode())
        // Version() with no arguments compares equal to CURRENT.
        assertEquals(0, Version.CURRENT.compareTo(Version()))
    }
}
