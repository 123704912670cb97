/*
 * Registers four notification channels with the system NotificationManager, each with a fixed id,
 * a display name and default importance. On versions before Android 8.0 there are no channels, so
 * the method returns at once. Calling it again with the same ids updates the existing channels
 * rather than adding more.
 */
package app.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.solnevik.sleep.App

object NotificationChannels {
    /** The object under the name the splash reads it by. */
    val instance get() = this

    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // Notifications must name these ids to post on the channels; changing an id registers a
        // separate channel instead of renaming the old one.
        val alertChannel = NotificationChannel("oppo_alert_channel", "睡眠提醒", NotificationManager.IMPORTANCE_DEFAULT)
        val hostelChannel = NotificationChannel("oppo_hostel_channel", "旅店消息提醒", NotificationManager.IMPORTANCE_DEFAULT)
        val interactionChannel = NotificationChannel("oppo_interaction_channel", "互动消息提醒", NotificationManager.IMPORTANCE_DEFAULT)
        val chatChannel = NotificationChannel("oppo_chat_channel", "寝室聊天提醒", NotificationManager.IMPORTANCE_DEFAULT)

        val nm = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        nm.createNotificationChannel(alertChannel)
        nm.createNotificationChannel(hostelChannel)
        nm.createNotificationChannel(interactionChannel)
        nm.createNotificationChannel(chatChannel)
    }
}
