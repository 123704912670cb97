package com.solnevik.sleep.pages.setting

import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.item.LifeStageItemBean
import com.solnevik.sleep.beans.req.GenderBody
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.OpenIdBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.resp.UploadFileResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import app.binding.BuildingPageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alarm.UserSession
import app.util.ViewUtils

class AccountInfoActivity : BaseActivity<BuildingPageBinding, DataViewModel>() {
  /**
   * Uploads the picked file, checks the returned URL, then saves it as the avatar. The request
   * runs on IO and the toasts run on the caller's thread.
   */
  private suspend fun putFile(path: String) {
    /**
     * 网络请求需要异步执行
     */
    val uploadRet: BaseResult<*> = withContext(Dispatchers.IO) {
      ApiHelper.uploadFile(path)
    }
    if (uploadRet.isFailure()) {
      ViewUtils.showToast(uploadRet.msg)
      return
    }
    val responseData: UploadFileResult = uploadRet.data!! as UploadFileResult
    val url: String? = responseData.url
    // An empty URL or one containing "notfound" ends the upload here with a toast, so the avatar
    // is never updated.
    if (url.isNullOrEmpty() || url.contains("notfound")) {
      ViewUtils.showToast("图片上传失败")
      return
    }
    if (url.endsWith("notfound")) {
      ViewUtils.showToast("头像图片不合规，请重新上传")
      return
    }
    showUploading()
    val body = UpdateAvatarBody(url)
    showLoading()
    updateAvatarUrl(url, body)
  }

  suspend fun bindPlatformResult(platform: SHARE_MEDIA, body : OpenIdBody) : BaseResult<*> {
    // Any platform other than QQ is bound through the WeChat endpoint.
    val ret = if (platform == SHARE_MEDIA.QQ) {
      ApiHelper.userApi.bindQq(body)
    } else {
      ApiHelper.userApi.bindWx(body)
    }
    return ret
  }

  class ChoiceImageCallback(private val activity: AccountInfoActivity) : (String) -> Unit {
    override fun invoke(path: String) {
      // Waits 100 ms before starting the upload, which is posted through the root view.
      activity.binding.root.postDelayed(PutFileTask(activity, path), 100L)
    }
  }

  class EditNameCallback(private val activity: AccountInfoActivity) : (String) -> Unit {
    override fun invoke(text: String) {
      // An empty name is ignored and no request is sent.
      if (text.isNotEmpty()) {
        val body = UpdateNickNameBody(text)
        launchWithLoadingActivity(activity) {
          val ret = withContext(Dispatchers.IO) {
            ApiHelper.userApi.updateNickName(body)
          }
          if (ret.respIsFail()) {
            ViewUtils.showToast(ret.msg)
            return@launchWithLoadingActivity
          }
          // Without a current user the server already holds the new name, but the local copy and
          // the list row stay unchanged.
          val user = UserSession.getCurrentUser() ?: return@launchWithLoadingActivity
          user.nickName = text
          UserSession.saveUser(user)
          // The key names the list row to redraw. This screen also uses "gender", "avatar" and
          // "lifeStage".
          activity.binding.list.refreshItem("nickname")
          // Sent only after the local save. Gender and life stage changes do not send this event.
          org.greenrobot.eventbus.EventBus.getDefault().post(UpdateUserUIEvent())
        }
      }
    }
  }

  class ChoiceGenderCallback(private val activity: AccountInfoActivity) : (Int) -> Unit {
    override fun invoke(gender: Int) {
      val genderBody = GenderBody(gender)
      launchWithLoadingActivity(activity) {
        val ret = withContext(Dispatchers.IO) {
          ApiHelper.userApi.updateSex(genderBody)
        }
        if (ret.respIsFail()) {
          ViewUtils.showToast(ret.msg)
          return@launchWithLoadingActivity
        }
        val user = UserSession.getCurrentUser() ?: return@launchWithLoadingActivity
        user.sex = gender
        UserSession.saveUser(user)
        activity.binding.list.refreshItem("gender")
      }
    }
  }

  class ChoiceLifeStageCallback(private val activity: AccountInfoActivity) :
    (LifeStageItemBean) -> Unit {
    override fun invoke(bean: LifeStageItemBean) {
      val stage = bean.num
      val body = LifeStageBody(stage)
      launchWithLoadingActivity(activity) { activity.updateLifeStage(stage, body) }
    }
  }

  class BindResultCallback(private val activity: AccountInfoActivity) : (User) -> Unit {
    override fun invoke(user: User) {
      // The user passed in is unused. This only stops the list's loading state.
      activity.binding.list.finishLoading()
    }
  }

  /**
   * 更新头像
   */
  private fun updateAvatarUrl(url: String, body: UpdateAvatarBody) {
    launchWithLoadingActivity(this) {
      val ret = withContext(Dispatchers.IO) {
        ApiHelper.userApi.updateAvatar(body)
      }
      if (ret.respIsFail()) {
        ViewUtils.showToast(ret.msg)
        return@launchWithLoadingActivity
      }
      val user = UserSession.getCurrentUser() ?: return@launchWithLoadingActivity
      user.avatar = url
      UserSession.saveUser(user)
      binding.list.refreshItem("avatar")
      org.greenrobot.eventbus.EventBus.getDefault().post(UpdateUserUIEvent())
    }
  }

  class PutFileTask(private val activity: AccountInfoActivity, private val path: String) :
    Runnable {
    override fun run() {
      // Runs on Main because putFile shows toasts and loading views.
      GlobalScope.launch(Dispatchers.Main) {
        activity.putFile(path)
      }
    }
  }

  private suspend fun updateLifeStage(stage: Int, lifeStageBody: LifeStageBody) {
    val ret = withContext(Dispatchers.IO) {
      ApiHelper.userApi.updateLifeStage(lifeStageBody)
    }
    if (ret.respIsFail()) {
      ViewUtils.showToast(ret.msg)
      return
    }
    val user = UserSession.getCurrentUser() ?: return
    user.lifeStage = stage
    UserSession.saveUser(user)
    binding.list.refreshItem("lifeStage")
  }
}
