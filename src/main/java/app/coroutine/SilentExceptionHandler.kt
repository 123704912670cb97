/*
 * Supplies a coroutine exception handler that discards every uncaught exception passed to it
 * without logging or rethrowing.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // ignore
    }
}
