/*
 * Subclasses supply only nextInt, and the final next always delegates to it.
 */
package app.iteration

/**
 * An iterator over Ints that hands them out unboxed through nextInt.
 */
abstract class PrimitiveIntIterator : Iterator<Int> {
    final override fun next(): Int = nextInt()

    abstract fun nextInt(): Int
}
