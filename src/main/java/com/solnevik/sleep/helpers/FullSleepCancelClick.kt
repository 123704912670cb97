/*
 * Cancels sleep from the full-screen overlay in three ordered steps. First it brings
 * SleepIngActivity forward, then it posts CancelSleepEvent, and only then it removes the
 * full-screen sleep view.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.CancelSleepEvent
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import events.postEvent

/**
 * 全屏形态下取消睡眠
 */
object FullSleepCancelClick : Function1<View, Unit> {
   /**
    * The view argument is unused; everything acts on shared global state.
    */
   override fun invoke(view: View) {
      //跳转到睡眠页面
      val context: Context = ActivityUtils.getTopActivity() ?: App.get()
      val intent =
         Intent(context, SleepIngActivity::class.java)
      // The application context fallback needs FLAG_ACTIVITY_NEW_TASK for startActivity to
      // succeed.
      if (context !is Activity) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // The activity is started before the event is posted, so it already exists when the event
      // goes out.
      context.startActivity(intent)
      //发送结束睡眠
      postEvent(CancelSleepEvent())
      //移除全屏页面
      WindowHelper.removeFullSleepView()
   }
}
