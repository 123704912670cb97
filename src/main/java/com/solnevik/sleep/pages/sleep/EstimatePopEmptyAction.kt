/*
 * Stateless singleton () -> Unit whose invoke does nothing when called.
 */
package com.solnevik.sleep.pages.sleep

object EstimatePopEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
