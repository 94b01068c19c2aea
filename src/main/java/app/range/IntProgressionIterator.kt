/*
 * Steps through an integer progression from first toward last by step, returning last itself as
 * the final value.
 */
package app.range

import app.iteration.PrimitiveIntIterator

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, val step: Int) : PrimitiveIntIterator() {
    val last = last
    var hasNext = if (step > 0) first <= last else first >= last
    /**
     * When the progression is empty, next starts at last, so the first nextInt call throws.
     */
    var next = if (hasNext) first else last

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }

    override fun hasNext(): Boolean = hasNext
}
