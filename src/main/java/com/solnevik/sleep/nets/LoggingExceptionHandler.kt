/*
 * Coroutine exception handler, installed under the CoroutineExceptionHandler key, that passes each
 * uncaught exception to NetHelper.reportError.
 */
package com.solnevik.sleep.nets

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.reportError(exception)
    }

}
