package core

import java.io.Serializable
import runtime.Uninitialized

/**
 * Caches a lazily computed value with no synchronization. Concurrent first reads can run the
 * initializer more than once.
 */
class UnsafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = Uninitialized.UNINITIALIZED

    override val value: T
        get() {
            if (_value === Uninitialized.UNINITIALIZED) {
                // If the initializer throws, nothing is stored and the next read retries.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.UNINITIALIZED

    override fun toString(): String = if (_value !== Uninitialized.UNINITIALIZED)
        value.toString() else "Lazy value not initialized yet."
}
