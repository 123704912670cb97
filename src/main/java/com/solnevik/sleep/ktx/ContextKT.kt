/*
 * Toast helpers that drop null or empty messages. showTopToast applies the custom layout and a top
 * gravity with y offset 300 before each show. debugToast shows a "debug：" prefixed toast only when
 * AppConfig reports debug.
 */
package com.solnevik.sleep.ktx

import android.view.Gravity
import com.hjq.toast.ToastUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.AppConfig

fun showTopToast(msg: String?) {
    if (msg.isNullOrEmpty()) {
        return
    }
    ToastUtils.setView(R.layout.view_toast)
    ToastUtils.setGravity(Gravity.TOP, 0, 300)
    ToastUtils.show(msg)
}

/**
 * 只在测试环境出现的toast
 */
fun debugToast(msg:String?){
  if(msg.isNullOrEmpty()) return
  if(!AppConfig.isDebug()) return
  ToastUtils.show("debug："+msg)
}
