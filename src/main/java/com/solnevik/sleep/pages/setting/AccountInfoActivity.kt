/*
 * Shows the signed-in user's account settings as a list of rows and sends their edits to the
 * server: avatar, birthday, nickname, gender, life stage, a daily sleep report switch, and phone,
 * WeChat and QQ bindings. buildItems clears the list and its decorations and rebuilds every row,
 * first from initData and again for each UpdateUserUIEvent, which reaches the activity because
 * initView registers it with the default EventBus. The account rows read the user from
 * UserSession, falling back to the "user" JSON kept in KVConfig. The callback classes at the end
 * run server updates inside launchWithLoadingActivity, save the changed field through UserSession
 * and then call j on the list with a row key, while avatar uploads go from ChoiceImageCallback
 * through PutFileTask into putFile. WeChat and QQ binding starts by deleting the platform's Umeng
 * OAuth and then fetches platform info, and onActivityResult forwards every result to UMShareAPI
 * so those flows can complete.
 */
package com.solnevik.sleep.pages.setting

import android.content.Intent
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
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
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.LogoutDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.widgets.TitleBar
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.ActivityAccountInfoBinding
import density.DensityUtils
import events.EventBusHelper
import me.OauthDeleteListener
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.UserSession
import app.touch.StatusBarUtils
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountInfoActivity : ViewBindingActivity<ActivityAccountInfoBinding>() {

    override fun initView() {
        ThinkingHelper.trackPageView("账户信息页", null)
        // Registering here lets onRefreshUIEvent receive UpdateUserUIEvent posts, including the
        // ones this screen posts itself after avatar and nickname changes.
        EventBusHelper.register(EventBus.getDefault(), this)
        StatusBarUtils.setTransparent(this)
        binding.titleBar.setBarTitle("账户信息")
        binding.titleBar.setBack(requireActivity())

    }

    override fun initListener() {
        // A new LogoutDialog is created on every click, so no dialog state carries over between
        // clicks.
        ViewUtils.onClick(binding.btnLogout) {
            val dialog = LogoutDialog()
            EventBusHelper.show(dialog, supportFragmentManager)
        }


    }

    /**
     * The list is built once here, and every later rebuild comes through onRefreshUIEvent or
     * StartBindCallback.
     */
    override fun initData() {
        buildItems()
    }

    /**
     * MAIN delivery means buildItems runs on the UI thread even when the event is posted from
     * elsewhere, as its view changes require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUIEvent(event: UpdateUserUIEvent) {
        buildItems()
    }

    /**
     * Looks up the three required children in the order brv, btn_logout, title_bar, and id always
     * holds the last one tried, so the exception names the first one missing. For example, if brv
     * is found but btn_logout is not, id is R.id.btn_logout when the throw is reached.
     */
    override fun createBinding(): ActivityAccountInfoBinding {
        val view = layoutInflater.inflate(R.layout.activity_account_info, null, false)
        var id = R.id.brv
        val brv = ViewBindings.findChildViewById<BuildingRecyclerView>(view, R.id.brv)
        if (brv != null) {
            id = R.id.btn_logout
            val btnLogout = ViewBindings.findChildViewById<XLTextView>(view, R.id.btn_logout)
            if (btnLogout != null) {
                id = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.title_bar)
                if (titleBar != null) {
                    return ActivityAccountInfoBinding(view as ConstraintLayout, brv, btnLogout, titleBar)
                }
            }
        }
        // The resource name is resolved through the inflated view's resources so the message gives
        // a readable ID name instead of a raw integer.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI gets the result after the framework call so the Umeng authorization and
        // OAuth-deletion flows started from the WeChat and QQ rows can receive their activity
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Public because onRefreshUIEvent and StartBindCallback call it as well as initData; it
     * rebuilds every row, so each call re-reads the user session and redraws all bound states.
     */
    fun buildItems() {
        binding.brv.h()
        // The count is read once before the loop because itemDecorationCount shrinks with each
        // removal; with 3 decorations the loop runs exactly three times.
        val count = binding.brv.itemDecorationCount
        // Each removal shifts the remaining decorations down, so always remove the first one
        for (i in 0 until count) {
            binding.brv.removeItemDecorationAt(0)
        }
        binding.brv.apply {
            // The type key "avatar" is the one updateAvatarUrl passes to j, so the two strings
            // must match.
            k(R.layout.item_bind).apply {
                type = "avatar"
                bindText { holder ->
                    holder.setText(R.id.tv_title, "头像")
                    BuildInfoAvatarItem(holder)
                }
                listener = BuildInfoAvatarClick(this@AccountInfoActivity)

            }
            // This row sets no type, so none of the key-based calls in this file refer to it.
            k(R.layout.item_bind).apply {
                bindText { holder ->
                    holder.setText(R.id.tv_title, "生日")
                }
                // The row's handler body was lost with the other versions; none stands in the tree.
                listener = { }

            }
            k(R.layout.item_bind).apply {
                // Matches the "nickname" key used by ShowEditNameCallback.
                type = "nickname"
                bindText { holder ->
                    holder.setText(R.id.tv_title, "昵称")
                    BuildInfoNickNameItem(holder)
                }
                listener = BuildInfoNickNameClick(this@AccountInfoActivity)
            }
            k(R.layout.item_bind).apply {
                // Matches the "gender" key used by ShowChoiceGenderCallback.
                type = "gender"
                bindText { holder ->
                    holder.setText(R.id.tv_title, "性别")
                    BuildInfoGenderItem(holder)
                }
                listener = BuildInfoGenderClick(this@AccountInfoActivity)

            }
            k(R.layout.item_bind).apply {
                // Matches the "life_stage" key used by updateLifeStage.
                type = "life_stage"
                bindText { holder ->
                    holder.setText(R.id.tv_title, "生命阶段")
                    BuildInfoLifeStageItem(holder)
                }
                listener = BuildInfoLifeStageClick(this@AccountInfoActivity)
                // The 15 dp value is converted to pixels for the list's own display density before
                // being applied.
                val margin = DensityUtils.dpToPx(binding.brv, 15f).toInt()
                setMargins(0, margin)
            }
            k(R.layout.item_bind_switch).apply {
                bindText { holder ->
                    holder.setText(R.id.tv_title, "接收每日睡眠报告通知")
                }
                // As with the birthday row, no body for this switch stands in the tree.
                switchCheck { }
                val margin = DensityUtils.dpToPx(binding.brv, 15f).toInt()
                setMargins(0, margin)
            }
            // Computed once and applied to the phone and WeChat rows; the QQ row below sets no
            // margin.
            val accountMargin = DensityUtils.dp2px(this@AccountInfoActivity, 23f).toInt()
            //绑定手机号
            k(R.layout.item_bind_account).apply {
                bindText { holder ->
                    holder.setText(R.id.tv_title, "绑定手机号")
                    // When the session has no user, the stored JSON is decoded with the shared
                    // NetHelper.json configuration and cached back into UserSession, so later rows
                    // and clicks skip the decode; an empty stored string leaves user null.
                    var user = UserSession.currentUser
                    if (user == null) {
                        val string = KVConfig.kv().getString("user", "")
                        if (!string.isNullOrEmpty()) {
                            val json = NetHelper.json
                            user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                            UserSession.currentUser = user
                        }
                    }
                    // A null user compares as not true, so with no session and no stored JSON the
                    // row shows tv_bind.
                    if (user?.isPhone() == true) {
                        holder.findView(R.id.tv_bind)?.let { ViewUtils.gone(it) }
                        holder.findView(R.id.tv_unbind)?.let { ViewUtils.visible(it) }
                    } else {
                        holder.findView(R.id.tv_bind)?.let { ViewUtils.visible(it) }
                        holder.findView(R.id.tv_unbind)?.let { ViewUtils.gone(it) }
                    }
                }
                setMargins(-1, accountMargin)
                // The user is read again at click time instead of reusing the value from binding,
                // so a session changed since the row was drawn decides between unbind and bind.
                listener = {
                    var user = UserSession.currentUser
                    if (user == null) {
                        val string = KVConfig.kv().getString("user", "")
                        if (!string.isNullOrEmpty()) {
                            val json = NetHelper.json
                            user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                            UserSession.currentUser = user
                        }
                    }
                    if (user?.isPhone() == true) {
                        // The unbind request runs only from the dialog's confirm block, wrapped in
                        // launchWithLoadingActivity.
                        DialogHelper.showUnBindDialog(requireActivity().supportFragmentManager, "手机号") {
                            this@AccountInfoActivity.launchWithLoadingActivity {
                                unBinPhone()
                            }
                        }

                    } else {
                        // Users without a bound phone go to PhoneLoginActivity through startBind.
                        PhoneLoginActivity.startBind(requireActivity())
                    }
                }
            }
            //绑定微信
            k(R.layout.item_bind_account).apply {
                bindText { holder ->
                    holder.setText(R.id.tv_title, "绑定微信")
                    var user = UserSession.currentUser
                    if (user == null) {
                        val string = KVConfig.kv().getString("user", "")
                        if (!string.isNullOrEmpty()) {
                            val json = NetHelper.json
                            user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                            UserSession.currentUser = user
                        }
                    }
                    // Bound state here comes from isWxOpenId, where the phone row uses isPhone.
                    if (user?.isWxOpenId() == true) {
                        holder.findView(R.id.tv_bind)?.let { ViewUtils.gone(it) }
                        holder.findView(R.id.tv_unbind)?.let { ViewUtils.visible(it) }
                    } else {
                        holder.findView(R.id.tv_bind)?.let { ViewUtils.visible(it) }
                        holder.findView(R.id.tv_unbind)?.let { ViewUtils.gone(it) }
                    }
                }
                setMargins(-1, accountMargin)
                listener = {
                    val wx = SHARE_MEDIA.WEIXIN
                    var user = UserSession.currentUser
                    if (user == null) {
                        val string = KVConfig.kv().getString("user", "")
                        if (!string.isNullOrEmpty()) {
                            val json = NetHelper.json
                            user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                            UserSession.currentUser = user
                        }
                    }
                    if (user?.isWxOpenId() == true) {
                        DialogHelper.showUnBindDialog(requireActivity().supportFragmentManager, "微信") {
                            // The server unbind is placed in the block handed to unbindPlatform,
                            // so it runs from the OAuth-deletion listener and not straight after
                            // the dialog is confirmed.
                            unbindPlatform(this@AccountInfoActivity, wx) {
                                this@AccountInfoActivity.launchWithLoadingActivity {
                                    unBindWX()
                                }
                            }
                        }

                    } else {
                        // Binding also starts with an OAuth deletion, and bindPlatform is reached
                        // only through that deletion's listener.
                        unbindPlatform(this@AccountInfoActivity, wx) {
                            bindPlatform(this@AccountInfoActivity, wx)
                        }
                    }
                }
            }
            //绑定qq
            k(R.layout.item_bind_account).apply {
                bindText { holder ->
                    holder.setText(R.id.tv_title, "绑定QQ")
                    var user = UserSession.currentUser
                    if (user == null) {
                        val string = KVConfig.kv().getString("user", "")
                        if (!string.isNullOrEmpty()) {
                            val json = NetHelper.json
                            user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                            UserSession.currentUser = user
                        }
                    }
                    if (user?.isQqOpenId() == true) {
                        holder.findView(R.id.tv_bind)?.let { ViewUtils.gone(it) }
                        holder.findView(R.id.tv_unbind)?.let { ViewUtils.visible(it) }
                    } else {
                        holder.findView(R.id.tv_bind)?.let { ViewUtils.visible(it) }
                        holder.findView(R.id.tv_unbind)?.let { ViewUtils.gone(it) }
                    }
                }
                // Follows the same decision path as the WeChat row, with SHARE_MEDIA.QQ,
                // isQqOpenId and unBindQQ in their places.
                listener = {
                    val qq = SHARE_MEDIA.QQ
                    var user = UserSession.currentUser
                    if (user == null) {
                        val string = KVConfig.kv().getString("user", "")
                        if (!string.isNullOrEmpty()) {
                            val json = NetHelper.json
                            user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                            UserSession.currentUser = user
                        }
                    }
                    if (user?.isQqOpenId() == true) {
                        DialogHelper.showUnBindDialog(requireActivity().supportFragmentManager, "QQ") {
                            unbindPlatform(this@AccountInfoActivity, qq) {
                                this@AccountInfoActivity.launchWithLoadingActivity {
                                    unBindQQ()
                                }
                            }
                        }

                    } else {
                        unbindPlatform(this@AccountInfoActivity, qq) {
                            bindPlatform(this@AccountInfoActivity, qq)
                        }
                    }
                }

            }
        }
        binding.brv.g()
    }

  /**
   * Runs on the main dispatcher when launched by PutFileTask; the upload switches to IO, a failed
   * result or an unusable URL ends with a toast, and only a usable URL reaches showLoading and
   * updateAvatarUrl.
   */
  suspend fun putFile(path: String) {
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
    // An empty URL, or one with "notfound" before its end, ends the upload with a toast, so the
    // avatar is not updated; one ending in "notfound" gets the non-compliant message below.
    if (url.isNullOrEmpty() || (url.contains("notfound") && !url.endsWith("notfound"))) {
      ViewUtils.showToast("图片上传失败")
      return
    }
    // For example, a URL of "a/notfound/b.png" was already stopped above, while "a/notfound" stops
    // here.
    if (url.endsWith("notfound")) {
      ViewUtils.showToast("头像图片不合规，请重新上传")
      return
    }
    val body = UpdateAvatarBody(url)
    showLoading()
    updateAvatarUrl(url, body)
  }

  /**
   * QQ goes to bindQq and every other platform, WEIXIN included, goes to bindWx; there is no
   * withContext here, so the call runs on whichever dispatcher the caller uses.
   */
  suspend fun bindPlatformResult(platform: SHARE_MEDIA, body : OpenIdBody) : BaseResult<*> {
    val ret = if (platform == SHARE_MEDIA.QQ) {
      ApiHelper.userApi.bindQq(body)
    } else {
      ApiHelper.userApi.bindWx(body)
    }
    return ret
  }

  /**
   * The server update runs on IO; on failure the local user is left untouched. On success the new
   * URL is saved locally, j is called with "avatar", and the posted event makes onRefreshUIEvent
   * rebuild the whole list.
   */
  private suspend fun updateAvatarUrl(url: String, body: UpdateAvatarBody) {
    val result =
      withContext(Dispatchers.IO) { ApiHelper.userApi.updateHeadimgurl(body) }
    if (result.respIsFail()) {
      ViewUtils.showToast(result.msg)
      return
    }
    // With no user in the session the method returns after the server has accepted the change, so
    // nothing is saved locally and no event is posted.
    val user = UserSession.currentUser ?: run {
      return
    }
    user.headimgurl = url
    UserSession.saveUser(user)
    binding.brv.j("avatar")
    EventBus.getDefault().post(UpdateUserUIEvent())
  }

  /**
   * num is the same value that ShowChoiceLifeStageCallback puts into body, so the local copy
   * matches what was sent; unlike the avatar path, no UpdateUserUIEvent is posted.
   */
  suspend fun updateLifeStage(num: Int, body: LifeStageBody) {
    val result = withContext(Dispatchers.IO) {
      ApiHelper.userApi.updateLifeStage(body)
    }
    if (result.respIsFail()) {
      ViewUtils.showToast(result.msg)
      return
    }
    val user = UserSession.currentUser ?: return
    user.lifeStage = num
    UserSession.saveUser(user)
    binding.brv.j("life_stage")
  }

  /**
   * Wrapping the upload in a Runnable lets ChoiceImageCallback post it to a view with a delay, and
   * the Main launch puts putFile's toasts and list updates on the UI thread.
   */
  class PutFileTask(private val activity: AccountInfoActivity, private val path: String) :
    Runnable {
    override fun run() {
      GlobalScope.launch(Dispatchers.Main) {
        activity.putFile(path)
      }
    }
  }


    companion object {
        /**
         * Asks Umeng to delete its stored authorization for media and passes block to
         * OauthDeleteListener; both the unbind and the bind flows in buildItems go through here
         * first.
         */
        fun unbindPlatform(
            activity: AccountInfoActivity,
            media: SHARE_MEDIA,
            block: () -> Unit

        ) {
            val umShareAPI = UMShareAPI.get(activity)
            umShareAPI.deleteOauth(activity, media, OauthDeleteListener(block))
        }


        /**
         * The share config is set before getPlatformInfo so the info request requires
         * authorization; AccountAuthListener receives the outcome together with the platform and
         * this activity.
         */
        fun bindPlatform(activity: AccountInfoActivity, media: SHARE_MEDIA) {

            //如果不是绑定手机号需要拉取授权信息
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
            UMShareAPI.get(activity).getPlatformInfo(
                activity, media, AccountAuthListener(media, activity)
            )
        }

    }
}

/**
 * Receives the picked image path and posts a PutFileTask on the root view to run after 100 ms.
 */
class ChoiceImageCallback(private val activity: AccountInfoActivity) : (String) -> Unit {
  override fun invoke(path: String) {
    activity.binding.root.postDelayed(AccountInfoActivity.PutFileTask(activity, path), 100L)
  }
}

/**
 * Empty text sends no request; otherwise the nickname is updated on IO, saved locally only when
 * the server succeeds and a session user exists, and then the row key and event follow as for the
 * avatar.
 */
class ShowEditNameCallback(private val activity: AccountInfoActivity) : (String) -> Unit {
  override fun invoke(text: String) {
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
        val user = UserSession.getCurrentUser() ?: return@launchWithLoadingActivity
        user.nickName = text
        UserSession.saveUser(user)
        // The key names the list row to redraw. This screen also uses "gender", "avatar" and
        // "life_stage".
        activity.binding.brv.j("nickname")
        EventBus.getDefault().post(UpdateUserUIEvent())
      }
    }
  }
}

/**
 * Any Int is sent as is; on success the local sex field is saved and j is called with "gender",
 * and no UpdateUserUIEvent is posted.
 */
class ShowChoiceGenderCallback(private val activity: AccountInfoActivity) : (Int) -> Unit {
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
      activity.binding.brv.j("gender")
    }
  }
}

/**
 * The bean's num is used both for the request body and for the value that updateLifeStage saves
 * locally.
 */
class ShowChoiceLifeStageCallback(private val activity: AccountInfoActivity) :
  (LifeStageItemBean) -> Unit {
  override fun invoke(bean: LifeStageItemBean) {
    val stage = bean.num
    val body = LifeStageBody(stage)
    launchWithLoadingActivity(activity) { activity.updateLifeStage(stage, body) }
  }
}

/**
 * Rebuilding the list refreshes the phone, WeChat and QQ rows, since each reads its bound state
 * from the session when it binds.
 */
class StartBindCallback(private val activity: AccountInfoActivity) : (User) -> Unit {
  override fun invoke(user: User) {
    // The user passed in is unused: the rows are rebuilt from the session's user.
    activity.buildItems()
  }
}
