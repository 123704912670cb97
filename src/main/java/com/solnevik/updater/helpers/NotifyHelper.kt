/*
 * Drives one update-download notification through its start, progress and completion states,
 * always posting under config.notifyId. showStart registers the channel on API 26 and later and
 * builds the shared nBuilder. showProgress and showComplete reuse that builder and stop early if
 * it was never built, so showStart must come first. Every public method catches any Throwable,
 * prints it and passes it to SolneVikUpdater.exceptionHandler when one is set. The companion
 * helpers turn the app's own icon into a bitmap, used when the config has none.
 */
package com.solnevik.updater.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import com.solnevik.updater.SolneVikUpdater
import com.solnevik.updater.configs.NotifyConfig
import java.io.File

open class NotifyHelper(private val context: Context) {

    private lateinit var nManager: NotificationManager
    private lateinit var nBuilder: NotificationCompat.Builder
    /**
     * Read once when the helper is constructed, so assigning a new SolneVikUpdater.notifyConfig
     * later does not affect this instance.
     */
    private val config: NotifyConfig = SolneVikUpdater.notifyConfig

    init {
        nManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun showStart() {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val importance = NotificationManager.IMPORTANCE_HIGH
                val nChannel =
                    NotificationChannel(config.channelId, config.channelName, importance)
                nChannel.enableLights(false)
                nChannel.enableVibration(false)
                nManager.createNotificationChannel(nChannel)

            }

            var largeBitmap = config.appIcon
            // If getAppIcon throws NameNotFoundException, control jumps to the catch before
            // nBuilder is assigned, so no notification is posted and later progress calls do
            // nothing.
            if (largeBitmap == null) largeBitmap = drawableToBitmap(getAppIcon(context))

            nBuilder = NotificationCompat.Builder(context, config.channelId)
                .setContentTitle(config.startTitle)
                .setContentText(config.startText)
                .setSmallIcon(config.smallIcon)
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())

            if (largeBitmap != null) {

                nBuilder.setLargeIcon(largeBitmap)

            }

            nManager.notify(config.notifyId, nBuilder.build())

        } catch (ex: Throwable) {

            ex.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(ex)

        }

    }

    fun showProgress(max: Long, progress: Long) {

        try {

            // Guards against a failed or missing showStart, since touching an uninitialized
            // lateinit property would throw.
            if (!this::nBuilder.isInitialized) return

            // Skipping a zero or negative max avoids division by zero; for example progress 512 of
            // max 2048 gives 512 * 100 / 2048 = 25, shown as "25%".
            if (max > 0) {

                val percent = progress * 100 / max
                nBuilder.setContentText(String.format("%s%%", percent))

            }


            nBuilder.setContentTitle(config.downloadTitle)
                .setProgress(max.toInt(), progress.toInt(), false)
                .setWhen(System.currentTimeMillis())

            nManager.notify(config.notifyId, nBuilder.build())

        } catch (ex: Throwable) {

            ex.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(ex)

        }

    }

    fun showComplete(apkFile: File) {
        try {

            // Runs before the builder check, so the ongoing notification is removed even when
            // nothing will replace it.
            nManager.cancel(config.notifyId)

            if (!this::nBuilder.isInitialized) {

                return

            }

            val intent = FileHelper.getInstallApkIntent(context, apkFile)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent and updates
            // its extras. FLAG_IMMUTABLE is required on Android 12 and later.
            val pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            nBuilder.setContentIntent(pendingIntent)
                .setContentTitle(config.completeTitle)
                .setContentText(config.completeText)
                .setProgress(0, 0, false)
                .setDefaults(NotificationCompat.DEFAULT_ALL)

            val notification = nBuilder.build()

            notification.apply {

                // Assigning replaces every existing flag, including the ongoing flag from
                // showStart, so the finished notification can be dismissed and closes when tapped.
                flags = Notification.FLAG_AUTO_CANCEL

            }

            nManager.notify(config.notifyId, notification)

        } catch (ex: Throwable) {

            ex.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(ex)

        }
    }

    fun cancel() {

        try {

            nManager.cancel(config.notifyId)

        } catch (ex: Throwable) {

            ex.printStackTrace()
            SolneVikUpdater.exceptionHandler?.invoke(ex)

        }

    }

    companion object {

        @Throws(PackageManager.NameNotFoundException::class)
        fun getAppIcon(context: Context): Drawable {

            return context.packageManager.getApplicationIcon(context.packageName)

        }

        fun drawableToBitmap(drawable: Drawable): Bitmap {

            // Non-opaque drawables get ARGB_8888 to keep alpha. Opaque ones use RGB_565, which
            // needs half the bytes per pixel.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            // Bounds must match the bitmap size, otherwise draw paints into the drawable's
            // previous bounds.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)

            return bitmap

        }

    }

}
