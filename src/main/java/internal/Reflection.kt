/*
 * Reads the first generic interface of the lambda's class, so the function interface must be
 * listed first, and strips a leading "functions." from its text.
 */
package internal

/**
 * Renders lambdas without Kotlin reflection: a lambda shows as the function interface it
 * implements, e.g. "Function1<java.lang.String, kotlin.Unit>".
 */
object Reflection {
    val factory = Factory()

    class Factory {
        fun renderLambdaToString(lambda: FunctionBase<*>): String =
            lambda.javaClass.genericInterfaces[0].toString().removePrefix("functions.")
    }
}
