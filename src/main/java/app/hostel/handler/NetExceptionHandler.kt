/*
 * Coroutine exception handler stored under the CoroutineExceptionHandler key. An uncaught
 * exception from a coroutine whose context holds it goes to NetHelper.handleError with true.
 */
package app.hostel.handler

import com.solnevik.sleep.nets.NetHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NetExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.handleError(exception, true)
    }
}
