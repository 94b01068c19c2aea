/*
 * Broadcasts on the caller's thread and calls subscribers in subscription order. The copy-on-write
 * list lets subscribe run during a broadcast without joining it, and a subscriber added twice is
 * called twice.
 */
package transaction

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each value given to onNext to every subscriber it has at that moment; a subscriber added
 * later gets only the values sent after it.
 */
class TransactionSubject<T> {
    private val subscribers = CopyOnWriteArrayList<(T) -> Unit>()

    fun subscribe(subscriber: (T) -> Unit) {
        subscribers.add(subscriber)
    }

    fun onNext(value: T) {
        subscribers.forEach { it(value) }
    }
}
