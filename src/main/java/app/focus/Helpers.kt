// Java's String.concat, which Kotlin hides, under the name this package's binders call.
package app.focus

internal fun String.concat(other: String): String = this + other
