/*
 * Runs the given callback directly in the caller's coroutine context.
 */
package com.solnevik.sleep.nets

/**
 * 配置成功回调
 */
suspend fun getConfigSuccess(onSuccess: () -> Unit) {
    onSuccess()
}
