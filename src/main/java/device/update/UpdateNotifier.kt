/*
 * Posts the "download started" notification for the updater. On Android O and later it first
 * registers a high-importance channel with lights and vibration off. It then renders the app icon
 * into a bitmap to use as the large icon. The small icon comes from SolneVikUpdater.notifyConfig,
 * which is read once when the notifier is built. The builder is kept in a public field so it can
 * be reached after posting.
 */
package device.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.os.Build
import androidx.core.app.NotificationCompat
import com.solnevik.updater.SolneVikUpdater

class UpdateNotifier(val context: Context) {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val config = SolneVikUpdater.notifyConfig
    /**
     * Stays null until showDownloadNotification reaches the point where it builds the
     * notification.
     */
    var builder: NotificationCompat.Builder? = null

    fun showDownloadNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    NOTIFY_CHANNEL_ID,
                    NOTIFY_CHANNEL,
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(false)
                channel.enableVibration(false)
                // Registering a channel that already exists is allowed, so this can run on every
                // call.
                notificationManager.createNotificationChannel(channel)
            }
            val drawable = context.packageManager.getApplicationIcon(context.packageName)
            // A non-opaque icon needs an alpha channel (ARGB_8888). An opaque one can use the
            // smaller RGB_565 format.
            val bitmapConfig = if (drawable.opacity != PixelFormat.OPAQUE)
                Bitmap.Config.ARGB_8888
            else
                Bitmap.Config.RGB_565
            // A drawable with no intrinsic size reports -1, so createBitmap throws here and the
            // catch below drops the notification.
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, bitmapConfig)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            builder = NotificationCompat.Builder(context, NOTIFY_CHANNEL_ID).apply {
                setContentTitle("开始下载")
                setContentText("开始下载")
                setSmallIcon(config.smallIcon)
                // Because the notification is ongoing, the user cannot swipe it away while the
                // download runs.
                setOngoing(true)
                setAutoCancel(true)
                setWhen(System.currentTimeMillis())
                if (null != bitmap) {
                    setLargeIcon(bitmap)
                }
            }
            // Posting under the fixed NOTIFY_ID replaces any earlier notification from this class
            // instead of stacking a new one.
            notificationManager.notify(NOTIFY_ID, builder!!.build())
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }


    companion object {
        private const val NOTIFY_ID = 110
        private const val NOTIFY_CHANNEL = "yl_updater_channel"
        private const val NOTIFY_CHANNEL_ID = "yl_updater_channel_id"
    }
}
