/*
 * Returns one fixed float as a Function0, so it can seed a lazy property.
 */
package com.solnevik.sleep.helpers

object AspectRatioInitializer : Function0<Float> {
    override fun invoke(): Float {
        return 0.46182266f
    }
}
