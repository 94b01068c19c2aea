/*
 * Feeds RandomWrapper one java.util.Random per thread, so threads never share a generator.
 */
package app.random

import java.util.Random

import app.randombase.RandomWrapper

/**
 * For platforms without ThreadLocalRandom: each thread keeps its own java.util.Random.
 */
class LegacyRandomProvider : RandomWrapper() {
    private val local = object : ThreadLocal<Random>() {
        // Each thread's generator is created on its first get.
        override fun initialValue() = Random()
    }

    override val random: Random
        get() = local.get()
}
