package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement as CoroutineHandlerBase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class SilentExceptionHandler : CoroutineHandlerBase(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Uncaught coroutine exceptions routed here are dropped, with no logging or rethrow.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // ignore
    }
}
