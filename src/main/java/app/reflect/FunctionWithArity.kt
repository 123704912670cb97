/*
 * Adds an integer arity property to the c_2 interface it extends.
 */
package app.reflect

import tf.c_2

interface FunctionWithArity<out R> : c_2<R> {
    val arity: Int
}
