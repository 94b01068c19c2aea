package outcome

import java.io.Serializable

/**
 * A discriminated union that encapsulates a successful outcome with a value
 * or a failed one with an exception.
 *
 * @param T type of the successful outcome value.
 */
sealed class Outcome<out T> : Serializable {

    data class Success<out T>(val value: T) : Outcome<T>()

    class Failure(val exception: Throwable) : Outcome<Nothing>() {
        /**
         * Equality depends on the exception's own equals, which is identity for plain Throwable.
         */
        override fun equals(other: Any?): Boolean =
            other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    companion object {

        /**
         * Any value that is not a Failure gives null, including a null success value.
         */
        fun exceptionOrNull(value: Any?): Throwable? =
            if (value is Failure) value.exception else null
    }

}
