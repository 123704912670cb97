/*
 * Turns a push-notification tap into navigation and a click receipt, then closes. Both onCreate
 * and onNewIntent pass their intent to handlePushIntent, so a reused instance handles a later tap
 * the same way. The openUrl route is tried first, then the feedback step, and finish ends every
 * call.
 */
package com.solnevik.sleep.pages.others

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.igexin.sdk.PushManager
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.nets.NetHelper
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * 用于处理推送点击事件并进行路由跳转
 */
class PushClickTransferActivity : Activity() {

    /**
     * 处理推送点击事件
     * @param intent 推送的Intent
     */
    fun handlePushIntent(intent: Intent?) {
       if (intent != null) {
           intent.getStringExtra("openUrl")?.let {
               RouterHelper.route(this, it, null)
           }
       }

        if (intent != null) {
            runCatching {
                val taskId: String? = intent.getStringExtra("gttask")
                val actionId: String? = intent.getStringExtra("gtaction")
                // Kotlin string concatenation writes a null id as "null", so missing extras still
                // give a string to hash.
                val str = taskId + actionId + PushManager.getInstance().getClientid(this)
                val messageDigest = MessageDigest.getInstance("MD5")
                // Signum 1 keeps the number positive. toString(16) drops leading zeros, so a
                // digest that starts with a zero byte gives fewer than 32 hex digits.
                val md5 = BigInteger(1, messageDigest.digest(str.toByteArray(StandardCharsets.UTF_8))).toString(16)
                // 向推送SDK回执点击事件
                (actionId.takeUnless { it.isNullOrEmpty() }?.toInt())?.let {
                    val result = PushManager.getInstance().sendFeedbackMessage(this, taskId, md5, it)
                    AppConfig.log("pushClick ---- result = $result")
                }
            }.onFailure {
                NetHelper.reportError(it)
            }
        }
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView=ImageView(this)
        setContentView(imageView)
        handlePushIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handlePushIntent(intent)
    }
}
