package core

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import runtime.Uninitialized

class SafePublicationLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    // Accessed by name through UPDATER.
    @Volatile
    private var d: Any = Uninitialized.UNINITIALIZED

    @Volatile
    private var initializer: (() -> T)? = initializer
    override val value: T
        get() {
            val _v1 = d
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
                    // Only the winner clears this, after d is set. A thread that reads null here
                    // is therefore sure to see d already published.
                    initializer = null
                    return newValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            return d as T
        }

    override fun isInitialized(): Boolean = d !== Uninitialized.UNINITIALIZED

    override fun toString(): String =
        if (d !== Uninitialized.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."

    companion object {
        /**
         * The name "d" must match the field. Renaming it makes class initialization fail.
         */
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafePublicationLazy::class.java,
            Any::class.java,
            "d"
        )
    }
}
