package runtime

/**
 * The marker that a lazy holds until its initializer has run.
 */
enum class Uninitialized { UNINITIALIZED }
