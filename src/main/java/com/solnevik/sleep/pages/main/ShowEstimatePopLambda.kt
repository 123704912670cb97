/*
 * A private singleton callback whose invoke body is empty, so invoking it does nothing.
 */
package com.solnevik.sleep.pages.main

private object ShowEstimatePopLambda : () -> Unit {
    override fun invoke() {
    }
}
