/*
 * Singleton Function0 whose invoke does nothing, shareable as an empty callback.
 */
package com.solnevik.sleep.pages.main

internal  object EstimatePopNoop : Function0<Unit> {
    override fun invoke() {
    }
}
