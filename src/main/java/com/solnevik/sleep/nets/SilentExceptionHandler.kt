/*
 * Coroutine exception handler that discards every uncaught exception it receives; nothing is
 * logged or reported by it.
 */
package com.solnevik.sleep.nets

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 吞掉所有未捕获异常的协程异常处理器
 */
class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 什么都不做
    }
}
