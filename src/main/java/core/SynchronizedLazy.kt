package core

import java.io.Serializable
import runtime.Uninitialized

/**
 * Computes the value at most once while holding a lock on itself. A volatile fast path skips
 * locking once the value is published. The initializer is dropped after it has run.
 */
class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = Uninitialized.UNINITIALIZED

    val lock: Any get() = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== Uninitialized.UNINITIALIZED)
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            // The second check inside the lock catches a value stored by another thread between
            // the first read and taking the lock.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== Uninitialized.UNINITIALIZED) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays UNINITIALIZED and initializer is
                    // kept, so the next read retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Cleared only after _value is set. Later reads take the fast path and never
                    // reach initializer!!.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.UNINITIALIZED

    override fun toString(): String = if (_value !== Uninitialized.UNINITIALIZED)
        value.toString() else "Lazy value not initialized yet."
}
