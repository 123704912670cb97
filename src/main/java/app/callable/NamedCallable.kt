/*
 * Contract for something with a name that returns R when called.
 */
package app.callable

interface NamedCallable<out R>{
    val name:String
    fun call():R
}
