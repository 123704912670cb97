/*
 * Installed in a coroutine context, this handler receives exceptions that coroutines launched with
 * it leave uncaught.
 */
package app.ui.helpers

import com.solnevik.sleep.nets.NetHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * 协程异常统一处理
 */
class NetExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Passes true with every exception and ignores the coroutine context.
        NetHelper.handleError(exception, true)
    }
}
