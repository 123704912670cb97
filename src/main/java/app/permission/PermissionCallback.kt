/*
 * Runs the given action once permissions are granted; a denial only shows a toast and skips the
 * action.
 */
package app.permission

import app.util.toast
import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限申请回调
 */
class PermissionCallback(val callback: () -> Unit) :
    PermissionUtils.SimpleCallback {

    override fun onGranted() {
        callback.invoke()
    }

    override fun onDenied() {
        // 申请失败
        "需要授予相关权限".toast()
    }
}
