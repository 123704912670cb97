/*
 * Runs a permission request from a platform android.app.Fragment. Once the activity is created it
 * picks a request path from the ROM's display ID. When a result with request code 199 arrives, it
 * passes the stored callback to EventBusHelper after a 500 ms delay on the main thread.
 * permissionCallback lives in the companion object, so every instance shares it. It must be set
 * before that delay ends, or nothing is reported.
 */
package permission

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.callbacks.EventBusHelper
import app.flyme.FlymePermissionHelper
import app.listener.PermissionCallback
import app.util.ViewUtils

class PermissionFragment : Fragment() {

    companion object {
        /**
         * One shared slot for all instances; a null value makes the delayed result step do
         * nothing.
         */
        var permissionCallback: PermissionCallback? = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ROM check ignores case, and a null or empty display ID takes the general path.
        val display = ViewUtils.getSystemProperty("ro.build.display.id")
        // Flyme ROMs get their own permission request
        if (!TextUtils.isEmpty(display) && display!!.contains("flyme", true)) {
            FlymePermissionHelper.requestPermission(this)
        } else {
            // Exceptions from the general request path are logged and not rethrown.
            try {
                EventBusHelper.requestPermission(this)
            } catch (ignore: Exception) {
                Log.e("PermissionFragment", "requestPermission failed", ignore)
            }

        }
        "PermissionFragment：requestPermission".toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored; the callback is read when the 500 ms delay ends, not
        // when the result arrives.
        if (requestCode == 199) {
            Handler(Looper.getMainLooper()).postDelayed({
                permissionCallback?.let { EventBusHelper.onPermissionResult(it) }
            }, 500)
        }
    }
}
