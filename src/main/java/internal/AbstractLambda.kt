/*
 * Base for lambdas that store their arity and render toString through Reflection.factory's lambda
 * renderer.
 */
package internal

import java.io.Serializable

@Suppress("MISSING_DEPENDENCY_CLASS_IN_EXPRESSION_TYPE")
public abstract class AbstractLambda<out R> public constructor(public override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
