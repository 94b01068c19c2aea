package core

import java.io.Serializable

/**
 * Bundle of two arbitrary values.
 *
 * You may access the values by the [first] and [second] properties.
 */
class Tuple<A, B>(val first: A, val second: B) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are not compared, only the two values.
        if (other !is Tuple<*, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes as 0, which agrees with equals treating two nulls as equal.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "($first, $second)"
}
