/*
 * Returns the system wallpaper as a bitmap when it can, else the bundled bg_sleeping image. Below
 * API 24, or when the wallpaper is not a BitmapDrawable, the bundled image is decoded instead. Any
 * Throwable from the attempt is reported through NetHelper, and then the bundled image is
 * returned.
 */
package app.alarm

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.nets.NetHelper

object WallpaperHelper {
    fun loadWallpaperBitmap(): Bitmap {
        try {
            val wallpaperManager =
                WallpaperManager.getInstance(App.getAppContext())
            return if (Build.VERSION.SDK_INT >= 24) {
                val wallpaperDrawable = wallpaperManager.drawable
                if (wallpaperDrawable != null && wallpaperDrawable is BitmapDrawable) {
                    (wallpaperDrawable as BitmapDrawable).bitmap
                } else {
                    BitmapFactory.decodeResource(
                        App.getAppContext().resources,
                        R.drawable.bg_sleeping
                    )
                }
            } else {
                BitmapFactory.decodeResource(
                    App.getAppContext().resources,
                    R.drawable.bg_sleeping
                )
            }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
        // This fallback sits outside the try, so a failure to decode the bundled image reaches the
        // caller.
        return BitmapFactory.decodeResource(
            App.getAppContext().resources,
            R.drawable.bg_sleeping
        )
    }
}
