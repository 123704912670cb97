/*
 * Opens the system screen for the overlay permission and, once the user comes back, reports
 * whether the permission is now held. The answer is read from the permission itself, not from the
 * activity result.
 */
package app.callbacks

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.listener.PermissionCallback
import com.solnevik.sleep.App

/** The overlay permission of the float windows: asked in the system settings, answered on return. */
object EventBusHelper {
    /**
     * Shared with FlymePermissionHelper, so a caller can match either route's result by this one
     * code.
     */
    const val REQUEST_CODE = 199

    fun isGranted(activity: Activity): Boolean = Settings.canDrawOverlays(activity)

    fun requestPermission(fragment: Fragment) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + fragment.activity.packageName)
        )
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }

    fun onPermissionResult(callback: PermissionCallback) {
        // The settings screen returns no grant flag, so the permission is queried again here.
        callback.onPermissionResult(Settings.canDrawOverlays(App.context))
    }
}
