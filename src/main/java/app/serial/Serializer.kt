/*
 * Abstracts converting values to and from body objects around a format; StringFormatSerializer
 * encodes with format.c and wraps the string with contentType, and decodes the whole body.string()
 * through format.b.
 */
package app.serial

import tg.a_2
import tg.d_2
import tg.f_2
import tg.g_2
import th.r_2
import th.w_2
import th.y_2

abstract class Serializer {

    abstract val format: d_2

    abstract fun <T : Any> toBody(contentType: r_2, saver: f_2<T>, value: T): w_2
    abstract fun <T : Any> fromBody(type: a_2<T>, body: y_2): T

    internal class StringFormatSerializer(override val format: g_2) : Serializer() {

        override fun <T : Any> toBody(contentType: r_2, saver: f_2<T>, value: T): w_2 = w_2.a.a(format.c(saver, value), contentType)

        override fun <T : Any> fromBody(type: a_2<T>, body: y_2): T = format.b(type, body.string())

    }

}
