package functions

/**
 * A function that takes no arguments and returns a covariant result.
 */
public interface Supplier<out R> : Function<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
