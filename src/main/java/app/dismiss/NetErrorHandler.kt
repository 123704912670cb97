/*
 * Acts as a coroutine context element that forwards every uncaught coroutine exception to
 * NetHelper.handleError, with the flag set to true.
 */
package app.dismiss

import com.solnevik.sleep.nets.NetHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NetErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.handleError(exception, true)
    }
}
