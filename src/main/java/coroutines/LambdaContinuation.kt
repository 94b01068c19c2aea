/*
 * A suspend lambda's continuation that exposes its arity and, while it has no completion, renders
 * itself with Kotlin reflection's lambda formatting.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaContinuation(override val arity: Int, completion: Continuation<Any?>?) :
    InterceptingContinuation(completion), FunctionBase<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
