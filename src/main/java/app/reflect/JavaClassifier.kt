/*
 * Adds access to a backing Java Class on top of c_2.
 */
package app.reflect

import app.callable.c_2

interface JavaClassifier : c_2 {
    val javaClass: Class<*>
}
