/*
 * A MutableLiveData that hands each value set to its observers at most once, using one pending
 * flag shared by all of them.
 */
package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is pending until one observer has received it,
 * so an observer that comes later, or comes back after a restart, does not get it again.
 */
open class LiveEvent<T> : MutableLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, deliverOnce(observer))
    }

    /**
     * Wraps an observer so it is called only while a value is pending, and clears the mark.
     */
    protected open fun deliverOnce(observer: Observer<in T>): Observer<T> = Observer {
        // compareAndSet lets only the first wrapper that sees the value deliver it. For example,
        // two observers and one setValue give one call in total.
        if (pending.compareAndSet(true, false)) observer.onChanged(it)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
