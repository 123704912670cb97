package platform

import com.blankj.utilcode.util.PermissionUtils

/** Asks the system for runtime permissions and calls back once the user has answered. */
object PermissionHelper {
    fun request(permissions: Array<String>, onDenied: () -> Unit, onGranted: () -> Unit) {
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = onGranted()
            override fun onDenied() = onDenied()
        }).request()
    }
}
