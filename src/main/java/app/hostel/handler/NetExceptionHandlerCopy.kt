/*
 * Context element under the CoroutineExceptionHandler key that sends each uncaught coroutine
 * exception reaching it to NetHelper.handleError, passing true.
 */
package app.hostel.handler

import com.solnevik.sleep.nets.NetHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NetExceptionHandlerCopy : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.handleError(exception, true)
    }
}
