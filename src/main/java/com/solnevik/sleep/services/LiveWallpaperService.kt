/*
 * Runs a live wallpaper that paints one stored image stretched over the screen, and also hosts a
 * timer that runs SleepCheckTask every 5 seconds. onCreate makes the service foreground before
 * scheduling the timer, and onDestroy cancels it. The companion holds checkPaused, which
 * SleepCheckTask reads on every tick to skip its check. It also tells whether this package's live
 * wallpaper is the current one, and opens the system picker with this service preselected. Each
 * engine loads the bitmap into the service-wide wallpaperBitmap when its surface is created, then
 * paints it whenever it becomes visible.
 */
package com.solnevik.sleep.services

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.alarm.WallpaperHelper
import app.callbacks.AppCallback
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

class LiveWallpaperService : WallpaperService() {
    /**
     * Shared by every engine of this service, and each onSurfaceCreated replaces it. While it is
     * null, a visibility change posts the canvas without drawing anything.
     */
    var wallpaperBitmap: Bitmap? = null

    /**
     * onCreate cancels any earlier timer before replacing it, so only one check loop runs per
     * service instance.
     */
    private var timer: Timer? = null

    /**
     * Reused for every draw and reset to the screen size each time.
     */
    val screenRect: Rect = Rect()

    override fun onCreate() {
        super.onCreate()
        startForeground(
            20,
            NotificationUtils.getNotification(
                NotificationUtils.ChannelConfig("live_wallpaper_server", "稳定性服务", 0),
                AppCallback.LIVE_WALLPAPER_NOTIFY
            )
        )
        timer?.cancel()
        timer = Timer()
        // The first check runs at once (delay 0), then every 5000 ms on the timer's own thread
        // rather than the main thread.
        timer?.schedule(SleepCheckTask(this), 0, 5000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further checks, though a tick already running still finishes.
        timer?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    companion object WallpaperChecker {
        /**
         * Exposes the companion object itself as a static field, so Java callers reach these
         * helpers through helper.
         */
        @JvmField
        val helper: WallpaperChecker = this


        // 支持暂停服务挂起
        val checkPaused = AtomicBoolean(false)

        // The names the discipline-mode pages ask this by.
        fun isActive(): Boolean = isSelfWallpaperSet()

        /**
         * Returns the same value as isActive.
         */
        fun getServiceState(): Boolean = isSelfWallpaperSet()

        /** Sets this app's live wallpaper through the system picker; it draws the stored wallpaper path. */
        fun applyWallpaper(context: Context) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, LiveWallpaperService::class.java))
            }
            // This only opens the picker. The wallpaper is set only if the user confirms, so
            // isSelfWallpaperSet can still be false right after this returns.
            context.startActivity(intent)
        }

        // 当前是否设置了自己的动态壁纸
        fun isSelfWallpaperSet(): Boolean {
            return try {
                val wallpaperManager =
                    WallpaperManager.getInstance(App.contextHolder.getAppContext())
                val wallpaperInfo = wallpaperManager.wallpaperInfo
                // Only the package is compared, so any live wallpaper from this package counts. A
                // static wallpaper has no wallpaperInfo and gives false.
                wallpaperInfo != null && wallpaperInfo.packageName == App.contextHolder.getAppContext().packageName
            } catch (e: Throwable) {
                // Any failure is reported and read as "not set".
                NetHelper.reportError(e)
                false
            }
        }

        /**
         * Asks for READ_EXTERNAL_STORAGE; onGranted opens the system live wallpaper picker
         * with this service preselected, onDenied does nothing.
         */
        fun requestWallpaperPermission(context: Context) {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            val permissionUtils = PermissionUtils.permission(*permissions)
            permissionUtils.callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {

                }

                override fun onGranted() {
                    val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, LiveWallpaperService::class.java))
                    }
                    context.startActivity(intent)
                }
            })
            // The callback has to be registered before request(), which answers later and
            // asynchronously.
            permissionUtils.request()
        }
    }

    inner class WallpaperEngine : Engine() {

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            // An empty stored path uses the bitmap from WallpaperHelper. BitmapFactory.decodeFile
            // returns null instead of throwing when it cannot decode the file, so the catch runs
            // only on a thrown error.
            if (KVConfig.wallpaperPath.isEmpty()) {
                wallpaperBitmap = WallpaperHelper.loadWallpaperBitmap()
            } else try {
                wallpaperBitmap = BitmapFactory.decodeFile(KVConfig.wallpaperPath)
            } catch (e: Throwable) {
                NetHelper.reportError(e)
                wallpaperBitmap = WallpaperHelper.loadWallpaperBitmap()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Painting happens only here, on each switch to visible, and not on surface changes.
            if (visible) {
                val surfaceHolder = surfaceHolder
                val canvas = surfaceHolder.lockCanvas()
                wallpaperBitmap?.let { bitmap ->
                    val scaleWidth = ScreenUtils.getScreenWidth()
                    val scaleHeight = ScreenUtils.getScreenHeight()
                    screenRect.set(0, 0, scaleWidth, scaleHeight)
                    // A null source rect takes the whole bitmap, and it is stretched to the full
                    // screen without keeping its aspect ratio. For example, a 1000x1000 image on a
                    // 1080x2400 screen is scaled 1.08 times across and 2.4 times down.
                    canvas.drawBitmap(bitmap, null, screenRect, null)
                }
                // Posted even when there is no bitmap, so the locked canvas is released.
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
