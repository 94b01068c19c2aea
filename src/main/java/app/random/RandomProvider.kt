package app.random

/**
 * The random generator the platform hands out: Kotlin's Random.
 */
typealias RandomProvider = kotlin.random.Random
