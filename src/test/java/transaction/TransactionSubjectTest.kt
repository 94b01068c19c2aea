/*
 * TransactionSubject delivers each onNext to the subscribers present at that moment, with no
 * replay. The second subscriber misses true and gets only "done".
 */
package transaction

import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionSubjectTest {
    @Test
    fun valuesReachTheSubscribersPresentWhenSent() {
        val subject = TransactionSubject<Any>()
        val first = mutableListOf<Any>()
        val second = mutableListOf<Any>()
        subject.subscribe { first += it }
        subject.onNext(true)
        subject.subscribe { second += it }
        subject.onNext("done")
        assertEquals(listOf(true, "done"), first)
        assertEquals(listOf("done"), second)
    }
}
