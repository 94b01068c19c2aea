package core

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import runtime.Uninitialized

class SafePublicationLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    // Accessed by name through UPDATER.
    @Volatile
    private var _value: Any = Uninitialized.UNINITIALIZED

    @Volatile
    private var initializer: (() -> T)? = initializer
    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== Uninitialized.UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // Several threads may run the initializer at once. Only the first compareAndSet
            // publishes, and the losers discard their own result.
            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                val newValue = initializerValue()
                if (UPDATER.compareAndSet(this, Uninitialized.UNINITIALIZED, newValue)) {
                    // Only the winner clears this, after _value is set. A thread that reads null
                    // here is therefore sure to see _value already published.
                    initializer = null
                    return newValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.UNINITIALIZED

    override fun toString(): String =
        if (_value !== Uninitialized.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."

    companion object {
        /**
         * The name "_value" must match the field. Renaming it makes class initialization fail.
         */
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafePublicationLazy::class.java,
            Any::class.java,
            "_value"
        )
    }
}
