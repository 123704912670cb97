/*
 * Adapts a Kotlin lambda to Runnable; run invokes action on whichever thread executes the
 * runnable.
 */
package app.runnable

class InvokeRunnable(val action: () -> Unit) : Runnable {

    override fun run() {
        action()
    }
}
