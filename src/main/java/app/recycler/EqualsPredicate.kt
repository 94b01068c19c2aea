/*
 * Tests whether a value equals expected using Kotlin ==, null included.
 */
package app.recycler

class EqualsPredicate(private val expected: Any?) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value == expected
    }
}
