package com.solnevik.updater

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.solnevik.updater.base.YInterceptor
import com.solnevik.updater.beans.UpdateInfoBean

/** Runs in place of the interceptor once the check's answer is in (as RequestManager's onReqSuccess). */
typealias DoAfterUpdateHook = (bean: UpdateInfoBean, interceptor: YInterceptor) -> Unit

/**
 * The check's answer, handed on the main thread to [afterUpdate] or else to [interceptor]; an
 * error the answer carries is logged.
 */
class RequestManagerEnqueueWithInterceptor1(
    private val afterUpdate: DoAfterUpdateHook?,
    private val interceptor: YInterceptor
) : (UpdateInfoBean) -> Unit {
    override fun invoke(bean: UpdateInfoBean) {
        Handler(Looper.getMainLooper()).post {
            if (afterUpdate != null) afterUpdate.invoke(bean, interceptor) else interceptor.handleUpdate(bean.result)
            bean.error?.message?.let { Log.e("UnifyUpdater", it) }
        }
    }
}
