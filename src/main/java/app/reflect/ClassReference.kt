/*
 * Wraps a Java Class as a JavaClassifier whose equality and hash depend only on the wrapped class.
 */
package app.reflect

class ClassReference(override val javaClass: Class<*>) : JavaClassifier {

    override fun equals(other: Any?): Boolean = other is ClassReference && (javaClass == other.javaClass)
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "${javaClass} (Kotlin reflection is not available)"
}
