/*
 * Coroutine exception handler that passes every uncaught exception to NetHelper.handleError with
 * false as its second argument, ignoring the context.
 */
package app.net

import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NetErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.handleError(exception, false)
    }

}
