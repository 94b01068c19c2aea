/*
 * Exposes the calling thread's ThreadLocalRandom, fetched fresh on each read of random.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import app.randombase.RandomWrapper

class ThreadLocalRandomProvider : RandomWrapper() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
