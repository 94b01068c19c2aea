/*
 * Adapts java.util.Random to Kotlin's Random through nextBits and nextInt.
 */
package app.randombase

import app.random.RandomProvider
import java.util.Random

/**
 * A RandomProvider that draws its bits from a java.util.Random.
 */
abstract class RandomWrapper : RandomProvider() {
    abstract val random: Random

    // The upper bitCount bits of one Int; no bits at all for 0.
    override fun nextBits(bitCount: Int): Int =
        random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()
}
