package internal

/**
 * Function object that reports the number of arguments it accepts.
 */
public interface FunctionBase<out R> : Function<R> {
    /**
     * Number of parameters this function accepts, as reported to callers.
     */
    public val arity: Int
}
