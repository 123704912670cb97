/*
 * Adapts a lambda to Function0, and invoke just calls it.
 */
package com.solnevik.sleep.pages.main

internal class ChargeAdviceDialogBlock(private val block: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        block()
    }
}
