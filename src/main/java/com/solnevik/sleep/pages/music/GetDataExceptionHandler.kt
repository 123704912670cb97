/*
 * Coroutine exception handler element keyed by the given key; each exception delivered to
 * handleException goes to NetHelper.showError and is not rethrown.
 */
package com.solnevik.sleep.pages.music

import com.solnevik.sleep.nets.NetHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetDataExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.showError(exception)
    }
}
