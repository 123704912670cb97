/*
 * Holds mutable defaults for notification texts, icons, channel id and name, and notification id;
 * SolneVikUpdater.notifyConfig keeps the shared instance.
 */
package com.solnevik.updater.configs

import android.graphics.Bitmap
import com.solnevik.sleep.R

class NotifyConfig {
    // 通知内各文案
    var startTitle = "开始下载"
    var startText = "开始下载"
    var downloadTitle = "正在下载"
    var completeTitle = "下载完成"
    var completeText = "点击安装"
    // 小图标
    var smallIcon = R.drawable.yl_icon_updater
    // 大图标
    var appIcon :Bitmap? = null
    //channel ID
    var channelId = "yl_updater_channel_id"
    //channel name
    var channelName = "yl_updater_channel"
    //notify Id
    var notifyId = 110


}
