/*
 * Sets up the analytics, push and social-sharing SDKs in two steps. preInit() registers the push
 * credentials, pre-initializes analytics with the app channel, and installs a notification-click
 * handler. init() then completes SDK initialization, turns on automatic page collection,
 * configures the share platforms with their file provider, and hands off to PushHelper. Both steps
 * use the same APP_KEY, MESSAGE_SECRET and AppConfig.channel.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.nets.NetHelper

object UMHelper {

    /**
     * APP_KEY and MESSAGE_SECRET are passed to both preInit() and init(). The QQ and WX constants
     * are used only by init().
     */
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    private const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"
    private const val WX_APP_KEY = "YOUR_WX_APP_ID"
    private const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    fun preInit(context: Context) {
        // Enables SDK logging unconditionally, in every build.
        UMConfigure.setLogEnabled(true)
        PushAgent.setup(context, APP_KEY, MESSAGE_SECRET)
        UMConfigure.preInit(context, APP_KEY, AppConfig.channel)

        val notificationClickHandler: UmengNotificationClickHandler =
            object : UmengNotificationClickHandler() {
                // Runs the default launch first, then passes the push payload's extra.openurl
                // value to RouterHelper. A message without an extra object stops after the default
                // launch, and any exception is shown through NetHelper instead of propagating.
                override fun launchApp(context: Context?, uMessage: UMessage?) {
                    super.launchApp(context, uMessage)
                    context ?: return
                    uMessage ?: return
                    try {
                        LogHelper.debug("uMessage -- ${uMessage.raw}")
                        val extraJsonObj = uMessage.raw.optJSONObject("extra") ?: return
                        val openUrl = extraJsonObj.optString("openurl")
                        RouterHelper.parse(context, openUrl)

                    } catch (e: Throwable) {
                        NetHelper.showError(e)
                    }
                }

                override fun openActivity(context: Context?, uMessage: UMessage?) {
                    super.openActivity(context, uMessage)
                }
            }
        PushAgent.getInstance(context).notificationClickHandler = notificationClickHandler
    }

    fun init(context: Context) {
        val channel = AppConfig.channel
        LogHelper.debug("channel == $channel")
        UMConfigure.init(
            context, APP_KEY, channel,
            UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET
        )

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        //微信
        PlatformConfig.setWeixin(WX_APP_KEY, WX_APP_SECRET)
        //微信文件提供者
        PlatformConfig.setWXFileProvider("com.solnevik.sleep.fileprovider")
        //QQ，也适用于QQ空间
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY)
        //QQ文件提供者
        PlatformConfig.setQQFileProvider("com.solnevik.sleep.fileprovider")

        // PushHelper runs last, after the SDK has been initialized with the message secret.
        PushHelper.init(context)
    }
}
