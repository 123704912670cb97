/*
 * Callback receiving the update check result, which may be null.
 */
package com.solnevik.updater.base

import com.solnevik.updater.beans.UpdateInfoBean

interface YInterceptor {
    /**
     * 拦截，根据返回的更新结果进行判断
     */
    fun handleUpdate(result: UpdateInfoBean.Result?)

}
