package app.flyme

import android.app.Fragment
import android.content.Intent
import app.callbacks.EventBusHelper

/** Flyme (Meizu) keeps the overlay permission in its own security app; elsewhere the system page is asked. */
object FlymePermissionHelper {
    fun requestPermission(fragment: Fragment) {
        try {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                .putExtra("packageName", fragment.activity.packageName)
            fragment.startActivityForResult(intent, EventBusHelper.REQUEST_CODE)
        } catch (e: Exception) {
            EventBusHelper.requestPermission(fragment)
        }
    }
}
