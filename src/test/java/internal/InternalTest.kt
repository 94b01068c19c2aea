/*
 * Checks three runtime helpers: how an AbstractLambda renders itself, equality of ClassReference,
 * and ArrayIterator running past its last element.
 */
package internal

import functions.Function1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Test

class InternalTest {
    @Test
    fun lambdaRendersAsItsFunctionType() {
        // The arity 1 matches Function1. toString renders the function type with the boxed Java
        // class names of its parameter and return types.
        val length = object : AbstractLambda<Int>(1), Function1<String, Int> {
            override fun invoke(p1: String) = p1.length
        }
        assertEquals("Function1<java.lang.String, java.lang.Integer>", length.toString())
    }

    @Test
    fun classReferencesCompareByClass() {
        assertEquals(ClassReference(String::class.java), ClassReference(String::class.java))
        assertNotEquals(ClassReference(String::class.java), ClassReference(Int::class.java))
    }

    @Test
    fun arrayIteratorStopsAtTheEnd() {
        val iterator = ArrayIterator(arrayOf("a"))
        assertEquals("a", iterator.next())
        try {
            iterator.next()
            fail()
        } catch (e: NoSuchElementException) {
            // The failed next() leaves index at 1, the array's size.
            assertEquals(1, iterator.index)
        }
    }
}
