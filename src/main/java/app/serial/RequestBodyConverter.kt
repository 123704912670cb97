/*
 * Turns each value into a w_2 through Serializer.toBody, using the stored contentType and saver.
 */
package app.serial

import ij.f_2
import th.r_2
import th.w_2

internal class RequestBodyConverter<T : Any>(
        private val contentType: r_2,
        private val saver: tg.f_2<T>,
        private val serializer: Serializer
) : f_2<T, w_2> {

    override fun a(value: T): w_2 = serializer.toBody(contentType, saver, value)

}
