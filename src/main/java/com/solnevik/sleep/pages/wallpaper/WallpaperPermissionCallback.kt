/*
 * Opens ChangeWallpaperActivity from the given context once the permission request is granted. A
 * denial does nothing.
 */
package com.solnevik.sleep.pages.wallpaper

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils

class WallpaperPermissionCallback(val context: Context) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        val intent = Intent(context, ChangeWallpaperActivity::class.java)
        context.startActivity(intent)
    }

    override fun onDenied() {
    }
}
