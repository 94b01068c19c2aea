/*
 * Checks app.range's IntRange and IntProgressionIterator: iteration, membership, equality and hash
 * of empty ranges, text form, and where the iterator stops.
 */
package app.range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IntRangeTest {
    @Test
    fun rangesIterateAndCompare() {
        assertEquals(listOf(1, 2, 3), IntRange(1, 3).toList())
        assertTrue(3 in IntRange(1, 3))
        assertFalse(4 in IntRange(1, 3))
        // A range whose first value is above its last is empty, so it equals EMPTY and must hash
        // the same.
        assertEquals(IntRange(5, 2), IntRange.EMPTY)
        assertEquals(IntRange.EMPTY.hashCode(), IntRange(5, 2).hashCode())
        assertEquals(emptyList<Int>(), IntRange(5, 2).toList())
        assertEquals("1..3", IntRange(1, 3).toString())
    }

    @Test(expected = NoSuchElementException::class)
    fun progressionIteratorEndsAtLast() {
        val iterator = IntProgressionIterator(6, 0, -3)
        // Counting down from 6 to 0 by -3 yields 6, 3 and 0; the nextInt after that must throw
        // NoSuchElementException.
        assertEquals(listOf(6, 3, 0), List(3) { iterator.nextInt() })
        assertFalse(iterator.hasNext())
        iterator.nextInt()
    }
}
