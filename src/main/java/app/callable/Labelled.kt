/*
 * An Element that exposes a text label and redeclares hashCode.
 */
package app.callable

interface Labelled<out T> : Element {
    fun label():String

    override fun hashCode(): Int
}
