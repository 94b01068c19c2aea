/*
 * Fixes last once through Kotlin's own progression, so iteration and isEmpty follow the standard
 * rules.
 */
package app.range

/**
 * The Ints from start towards endInclusive by step; last is the final one reached.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first = start
    /**
     * For example, 1..10 step 3 gives 10, and 1..9 step 3 gives 7. A step of 0 throws
     * IllegalArgumentException.
     */
    val last = kotlin.ranges.IntProgression.fromClosedRange(start, endInclusive, step).last

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntProgressionIterator = IntProgressionIterator(first, last, step)
}
