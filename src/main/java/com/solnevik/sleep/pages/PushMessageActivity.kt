/*
 * Receives tapped push notifications through its base class: onCreate routes to the main page and
 * closes itself, and onMessage only logs the body extra when the intent has extras.
 */
package com.solnevik.sleep.pages

import android.content.Intent
import android.os.Bundle
import com.umeng.message.UmengNotifyClickActivity
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.ktx.ifNotNull

/**
 * 接收第三方消息的 Activity，处理完后需要 finish 掉。
 */
class PushMessageActivity : UmengNotifyClickActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_message)
        // 跳转到主页
        RouterHelper.startToMain()
        // Finishing right after routing removes this screen, so Back does not return to it.
        finish()
    }

    // 获取消息内容
    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        intent.ifNotNull { intent ->
            intent.extras.ifNotNull {
                LogHelper.debug("PushMessageActivity -- body = " + intent.getStringExtra("body"))
            }
        }
    }
}
