/*
 * Returns a new LimitQueue<Int>, built with default arguments, on every invocation.
 */
package com.solnevik.sleep.helpers

internal object AudioClassificationHelperMaxDbLimitQueue : Function0<LimitQueue<Int>> {
    override fun invoke() = LimitQueue<Int>()
}
