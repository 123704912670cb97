/*
 * Supplies converters for a reflected Type: both methods pass the format's a() result and the Type
 * to n.b_2.K1, then wrap what it returns in a request or a response converter that shares this
 * Serializer.
 */
package app.serial

import ij.f_2
import ij.u_2
import th.r_2
import th.w_2
import th.y_2
import java.lang.reflect.Type

class ConverterFactory(private val contentType: r_2, private val serializer: Serializer) : f_2.a_2() {

    override fun a(
            type: Type,
            annotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: u_2
    ): f_2<*, w_2> = RequestBodyConverter(contentType, n.b_2.K1(serializer.format.a(), type), serializer)

    override fun b(type: Type, annotations: Array<out Annotation>, retrofit: u_2): f_2<y_2, *> = ResponseBodyConverter(n.b_2.K1(serializer.format.a(), type), serializer)

}
