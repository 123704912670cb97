/*
 * A no-argument callback whose invoke body is empty, so calling it has no effect.
 */
package com.solnevik.sleep.pages.main

object ShowActivityDialogLambda : () -> Unit {
    override fun invoke() {
    }
}
