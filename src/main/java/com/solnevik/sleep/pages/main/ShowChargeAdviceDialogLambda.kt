/*
 * Wraps the given block as a callback that runs it each time it is invoked.
 */
package com.solnevik.sleep.pages.main

class ShowChargeAdviceDialogLambda(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
