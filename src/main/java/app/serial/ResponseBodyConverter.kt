/*
 * Reads each y_2 body into a T through Serializer.fromBody with the stored type.
 */
package app.serial

import ij.f_2
import tg.a_2
import th.y_2

internal class ResponseBodyConverter<T : Any>(
        private val type: a_2<T>,
        private val serializer: Serializer
) : f_2<y_2, T> {

    override fun a(value: y_2): T = serializer.fromBody(type, value)

}
