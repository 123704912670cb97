/*
 * Registers the device with the Umeng push service and then with the vendor push channels. A
 * successful registration stores the returned device token in SpConfig and passes it to
 * Repo.bindUToken. init picks the thread: the main process registers on a new background thread,
 * and other processes register on the calling thread.
 */
package com.solnevik.sleep.helpers

import android.app.Application
import android.content.Context
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.solnevik.sleep.App
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.nets.Repo
import kotlin.concurrent.thread
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushHelper {

  //友盟的key
  private const val um_app_key = "YOUR_UMENG_APP_KEY"

  //小米推送appId和appKey
  private const val XIAOMI_ID = "YOUR_XIAOMI_APP_ID"
  private const val XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY"

  //魅族推送appId和appKey
  private const val MEIZU_APP_ID: String = "YOUR_MEIZU_APP_ID"
  private const val MEIZU_APP_KEY: String = "YOUR_MEIZU_APP_KEY"

  //Oppo推送appKey和appSecret
  private const val OPPO_APP_KEY: String = "YOUR_OPPO_APP_KEY"
  private const val OPPO_APP_SECRET: String = "YOUR_OPPO_APP_SECRET"

  fun init(context: Context) {
    if (UMUtils.isMainProgress(context)) {
      //主进程 异步初始化
      thread { innerInit(context) }
    } else {
      //其他进程 同步初始化
      innerInit(context)
    }
  }

  private fun innerInit(context: Context) {
    PushAgent.getInstance(context).register(object : UPushRegisterCallback {
      override fun onSuccess(deviceToken: String?) {
        LogHelper.debug("注册成功：deviceToken：--> $deviceToken")
        // A null or empty token is logged but neither stored nor bound.
        if (deviceToken.isNullOrEmpty()) {
          return
        }
        SpConfig.uToken = deviceToken
        Repo.bindUToken(deviceToken)
      }

      override fun onFailure(errCode: String?, errDesc: String?) {
        LogHelper.debug("注册失败：$errCode --- $errDesc")
      }
    })
    registerChannel(context)
  }

  private fun registerChannel(context: Context) {
    // 小米通道初始化
    MiPushRegistar.register(context, XIAOMI_ID, XIAOMI_KEY)
    // 华为通道初始化
    HuaWeiRegister.register(App.get() as Application)
    // 魅族通道初始化
    MeizuRegister.register(context, MEIZU_APP_ID, MEIZU_APP_KEY)
    // oppo通道初始化
    OppoRegister.register(context, OPPO_APP_KEY, OPPO_APP_SECRET)
    // vivo通道初始化
    VivoRegister.register(context)
  }
}
