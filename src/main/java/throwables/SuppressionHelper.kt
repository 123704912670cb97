/*
 * Supplies an overridable random source and attaches suppressed exceptions through reflection.
 * SuppressedMethodCache finds Throwable's public addSuppressed taking one Throwable once, when the
 * object is first used. addSuppressedSafely calls that method on cause and does nothing when none
 * was found.
 */
package throwables

import java.lang.reflect.Method
import kotlin.random.Random
import random.DefaultRandom

open class SuppressionHelper {

    open fun newRandom(): Random {
        return DefaultRandom()
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethodCache.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Holds the method for adding suppressed exceptions if it's present.
     */
    object SuppressedMethodCache {
        /**
         * Stays null when no public method named addSuppressed takes exactly one Throwable
         * parameter.
         */
        val addSuppressedMethod: Method? = kotlin.run {
            var targetMethod: Method? = null
            for (m in Throwable::class.java.methods) {
                if (m.name == "addSuppressed" &&
                    m.parameterTypes.singleOrNull() == Throwable::class.java
                ) {
                    targetMethod = m
                    break
                }
            }
            targetMethod
        }

        init {
            // Also searches for getSuppressed; the result is not kept.
            for (m in Throwable::class.java.methods) {
                if (m.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
