/*
 * Renders lambdas as text and creates TypeReference objects that carry a nullability flag.
 */
package app.reflect

import kotlin.jvm.internal.TypeReference
import app.callable.b_2
import app.callable.i_2
import app.callable.j_2

class ReflectionFactory {

    fun renderLambdaToString(lambda: FunctionWithArity<*>): String {
        // Reads the first generic interface, so a lambda whose first interface is
        // kotlin.jvm.functions.Function1<...> renders as Function1<...>.
        val className = lambda.javaClass.genericInterfaces[0].toString()
        val prefixLength = "kotlin.jvm.functions.".length
        return if (className.startsWith("kotlin.jvm.functions."))
            className.substring(prefixLength)
        else
            className
    }

    fun createType(classifier: b_2, arguments: List<j_2>, isMarkedNullable: Boolean): i_2 {
        // The last argument is 1 for nullable types and 0 otherwise.
        return TypeReference(classifier, arguments, null, if (isMarkedNullable) 1 else 0)
    }

}
