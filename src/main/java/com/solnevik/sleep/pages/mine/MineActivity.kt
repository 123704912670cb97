/*
 * Shows the user's profile screen: a header row and three account-link rows for phone, WeChat and
 * QQ, each showing whether that account is linked and offering to link or unlink it on click. Link
 * state comes from getUserOrStored, and the rows are rebuilt whenever an UpdateUserUIEvent arrives
 * over EventBus. WeChat and QQ go through the UMeng share SDK: deleteOauth clears any previous
 * authorization, then getPlatformInfo supplies the ids that startBind sends to the server.
 * Unlinking clears the SDK authorization first and then calls the server. After each successful
 * server call, Repo.getUser reloads the user before the list callback runs.
 */
package com.solnevik.sleep.pages.mine

import app.alarm.UserSession
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.InlineHelpers
import androidx.lifecycle.lifecycleScope
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.BuildConfig
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.OpenIdBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.LogoutDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import events.registerSafely
import extensions.show
import databinding.ActivityMineBinding
import density.dp2px
import extensions.click
import ext.gone
import extensions.showToastL
import extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils

class MineActivity : ViewBindingActivity<ActivityMineBinding>() {

    companion object {
        /**
         * onSuccess runs only from onComplete. Error and cancel show a toast and do not call
         * onSuccess.
         */
        fun unbindPlatform(activity: MineActivity, share_media: SHARE_MEDIA, onSuccess: () -> Unit) {
            UMShareAPI.get(activity).deleteOauth(activity, share_media, object : UMAuthListener {
                override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>?) {
                    onSuccess.invoke()
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, error: Throwable?) {
                    showToastL("授权失败")
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    showToastL("取消授权")
                }

                override fun onStart(platform: SHARE_MEDIA?) {
                }

            })
        }

        /**
         * Reads the platform's user data and hands the ids to startBind. Only QQ and WEIXIN are
         * handled, so a completed call for any other platform does nothing.
         */
        fun authorizePlatform(activity: MineActivity, share_media: SHARE_MEDIA) {
            var umShareConfig = UMShareConfig()
            // This config is set on the shared UMShareAPI before getPlatformInfo, so it applies to
            // this request. It asks the SDK to authorize whenever user info is fetched.
            umShareConfig.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(activity).setShareConfig(umShareConfig);
            UMShareAPI.get(activity).getPlatformInfo(activity, share_media, object : UMAuthListener {
                override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>?) {
                    var openId = data?.get("openid")
                    if (share_media == SHARE_MEDIA.QQ) {
                        var accessToken = data?.get("access_token")
                        // A missing openid is sent as an empty string, while a missing
                        // access_token stays null in the body.
                        activity.startBind(share_media, OpenIdBody(openId ?: "", accessToken))
                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                        // Uses unionid first and falls back to wx_union_id when that is null or
                        // empty. If both are absent, unionId stays null, and openId is also passed
                        // as it is, possibly null.
                        var unionId = data?.get("unionid")
                        if (unionId.isNullOrEmpty()) {
                            unionId = data?.get("wx_union_id")
                        }
                        var nickName = data?.get("name")
                        if (nickName.isNullOrEmpty()) {
                            nickName = data?.get("nickName")
                        }
                        activity.startBind(share_media, OpenIdBody(openId = openId, unionId = unionId))
                    }
                }

                // Error and cancel only show a toast, so startBind is never reached and the server
                // link is left unchanged.
                override fun onError(share_media: SHARE_MEDIA, action: Int, data: Throwable?) {
                    showToastL("授权失败")
                }

                override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
                    showToastL("取消授权")
                }

                override fun onStart(share_media: SHARE_MEDIA) {

                }
            })
        }
    }

    override fun initView() {
        // Registers here so that onRefreshUIEvent receives user-update events while this screen
        // exists.
        EventBus.getDefault().registerSafely(this)
        StatusBarUtils.setup(this)
        binding.titleBar.setBack(this)
        binding.titleBar.setBarTitle("我的信息")
        buildItems()
    }

    override fun createBinding(): ActivityMineBinding = ActivityMineBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initListener() {
        binding.btnLogout.click {
            var dialog = LogoutDialog()
            dialog.show(supportFragmentManager)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the share SDK, which delivers the result of the platform's
        // authorization screen to the UMAuthListener callbacks above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun buildItems() {
        binding.brv.h()
        binding.brv.apply {
            val topPadding = dp2px(this, 23f).toInt()
            k(R.layout.mine_info_item).b { h ->
                val user = UserSession.getCurrentUser()
                h.c(R.id.mTvNickname, user?.nickName ?: "")
                // The mobile field is filled with the user's id, not a phone number.
                h.c(R.id.mTvMobile, UserSession.getCurrentUser()?.id ?: "")
                h.a<TextView>(R.id.mTvDY)
                h.a<TextView>(R.id.mTvJmn)
                h.a<TextView>(R.id.textView14)
            }

            /**绑定手机号**/
            val phoneItem = k(R.layout.item_mine_config)
            phoneItem.b { h ->
                InlineHelpers.fillRow(h, "h", R.id.ivIcon, R.drawable.ic_msg_phone, R.id.tvTitle, "绑定手机号")
                var user = getUserOrStored()
                // Linked shows ivRightText and hides the arrow; not linked does the reverse. A
                // null user counts as not linked.
                if (user?.isPhone() == true) {
                    h.a<View>(R.id.ivRightText)?.visible()
                    h.a<View>(R.id.ivRightArrow)?.gone()
                } else {
                    h.a<View>(R.id.ivRightText)?.gone()
                    h.a<View>(R.id.ivRightArrow)?.visible()
                }
            }
            phoneItem.a(-1, topPadding)
            // Reads the user again at click time, so the choice follows the latest cached state
            // rather than the state when the row was drawn. Linked asks for confirmation, then
            // runs unBinPhone inside the loading wrapper; otherwise it opens the phone bind flow.
            phoneItem.e = {
                var user = getUserOrStored()
                if (user?.isPhone() == true) {
                    DialogHelper.showUnBindDialog(requireActivity().supportFragmentManager, "手机号") {
                        launchWithLoadingActivity {
                            unBinPhone()
                        }
                    }
                } else {
                    PhoneLoginActivity.startBind(this@MineActivity)
                }
            }

            /**绑定微信**/
            val wxItem = k(R.layout.item_mine_config)
            wxItem.b { h ->
                InlineHelpers.fillRow(h, "h", R.id.ivIcon, R.drawable.ic_msg_wx, R.id.tvTitle, "绑定微信")
                var user = getUserOrStored()
                if (user?.isWxOpenId() == true) {
                    h.a<View>(R.id.ivRightText)?.visible()
                    h.a<View>(R.id.ivRightArrow)?.gone()
                } else {
                    h.a<View>(R.id.ivRightText)?.gone()
                    h.a<View>(R.id.ivRightArrow)?.visible()
                }
            }
            wxItem.a(-1, topPadding)
            wxItem.e = {
                val share_media = SHARE_MEDIA.WEIXIN
                var user = getUserOrStored()
                if (user?.isWxOpenId() == true) {
                    // Unlinking runs in order: the dialog is confirmed, the SDK authorization is
                    // removed, then the server unlink runs. If deleteOauth errors or is cancelled,
                    // the server is never called and the account stays linked there.
                    DialogHelper.showUnBindDialog(requireActivity().supportFragmentManager, "微信") {
                        unbindPlatform(this@MineActivity, share_media) {
                            launchWithLoadingActivity { unBindWX() }
                        }
                    }
                } else {
                    // Authorization starts only after deleteOauth reports completion. If clearing
                    // the old authorization fails or is cancelled, only a toast is shown.
                    unbindPlatform(this@MineActivity, share_media) {
                        authorizePlatform(this@MineActivity, share_media)
                    }
                }
            }

            /**绑定QQ号**/
            val qqItem = k(R.layout.item_mine_config)
            qqItem.b { h ->
                InlineHelpers.fillRow(h, "h", R.id.ivIcon, R.drawable.ic_msg_qq, R.id.tvTitle, "绑定QQ")
                var user = getUserOrStored()
                if (user?.isQqOpenId() == true) {
                    h.a<View>(R.id.ivRightText)?.visible()
                    h.a<View>(R.id.ivRightArrow)?.gone()
                } else {
                    h.a<View>(R.id.ivRightText)?.gone()
                    h.a<View>(R.id.ivRightArrow)?.visible()
                }
            }
            // Follows the same link and unlink flow as the WeChat row, with QQ as the platform and
            // unBindQQ as the server call.
            qqItem.e = {
                val share_media = SHARE_MEDIA.QQ
                var user = getUserOrStored()
                if (user?.isQqOpenId() == true) {
                    DialogHelper.showUnBindDialog(requireActivity().supportFragmentManager, "QQ") {
                        unbindPlatform(this@MineActivity, share_media) {
                            launchWithLoadingActivity { unBindQQ() }
                        }
                    }
                } else {
                    unbindPlatform(this@MineActivity, share_media) {
                        authorizePlatform(this@MineActivity, share_media)
                    }
                }
            }
            g()
        }
    }

    // Cached user, falling back to the copy stored in KVConfig.
    private fun getUserOrStored(): User? {
        // Falls back to the JSON string stored under the "user" key when no user is cached. A
        // missing or empty string gives null.
        var user = UserSession.cachedUser ?: run {
            val str = KVConfig.getPrefs().getString("user", "")
            if (str.isNullOrEmpty()) {
                null
            } else {
                // A malformed string makes decodeFromString throw, and the exception reaches the
                // caller. A decoded user is cached, so later calls skip the preferences read.
                val user = NetHelper.KTJson.decodeFromString<User>(str)
                UserSession.cachedUser = user
                user
            }
        }
        return user
    }

    /**
     * MAIN delivery runs the handler on the main thread, which buildItems needs because it touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUIEvent(event: UpdateUserUIEvent) {
        // Rebuilds every row, so each row body re-reads the user and redraws its linked state.
        buildItems()
    }

    fun startBind(share_media: SHARE_MEDIA, body: OpenIdBody) {
        // The coroutine is tied to the activity's lifecycle. If the activity is destroyed before
        // the request returns, the coroutine is cancelled and no toast or reload happens.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Any platform other than QQ is sent to bindWx.
                if (share_media == SHARE_MEDIA.QQ) {
                    ApiHelper.userApi.bindQq(body)
                } else {
                    ApiHelper.userApi.bindWx(body)
                }
            }
            // On failure the server's msg is shown. On success the user is reloaded, and only
            // after that does the list callback run.
            if (result.respIsFail()) {
                showToastL(result.msg)
            } else {
                showToastL("绑定成功")
                Repo.getUser(this@MineActivity) {
                    binding.brv.i()
                }
            }
        }
    }

    private suspend fun unBinPhone() {
        val response = withContext(Dispatchers.IO) {
            ApiHelper.userApi.untapePhone()
        }
        // Hides the loading UI that launchWithLoadingActivity showed before the click handler
        // started this call. It runs before the toast in both outcomes.
        dismissLoading()
        if (response.respIsFail()) {
            showToastL(response.msg)
        } else {
            showToastL("解绑成功")
            Repo.getUser(requireActivity()) {
                binding.brv.i()
            }
        }
    }

    /**
     * Runs only after unbindPlatform has completed deleteOauth for QQ. It follows the same
     * response handling as unBinPhone.
     */
    private suspend fun unBindQQ() {
        val response = withContext(Dispatchers.IO) {
            ApiHelper.userApi.untapeQq()
        }
        dismissLoading()
        if (response.respIsFail()) {
            showToastL(response.msg)
        } else {
            showToastL("解绑成功")
            Repo.getUser(requireActivity()) {
                binding.brv.i()
            }
        }
    }

    /**
     * Runs only after deleteOauth has completed for WeChat. Failure and success are handled the
     * same way as in unBinPhone.
     */
    private suspend fun unBindWX() {
        val response = withContext(Dispatchers.IO) {
            ApiHelper.userApi.untapeWx()
        }
        dismissLoading()
        if (response.respIsFail()) {
            showToastL(response.msg)
        } else {
            showToastL("解绑成功")
            Repo.getUser(requireActivity()) {
                binding.brv.i()
            }
        }
    }


}
