/*
 * Singleton Function0 with an empty invoke. ActivityDialogSceneClick sets it as the close
 * listener.
 */
package com.solnevik.sleep.pages.main

internal  object ShowActivityDialogNoop : Function0<Unit> {
    override fun invoke() {
    }
}
