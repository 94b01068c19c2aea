/*
 * Walks an array by index and turns an out-of-range read into NoSuchElementException.
 */
package internal

import java.util.NoSuchElementException

/**
 * An [Iterator] over arrays.
 */
class ArrayIterator<T>(val array: Array<out T>) : Iterator<T> {
    var index = 0
    override operator fun hasNext(): Boolean {
        return index < array.size
    }

    override operator fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at array.size after a failed next.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
