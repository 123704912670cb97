/*
 * Runs the login screen. WeChat, QQ and phone login are held back until the user accepts the
 * privacy and user agreements, while visitor login skips that check. A tick box toggles the
 * `agreed` flag and copies it into `AppConfig.agreeProtocol`. When `agreed` is false, WeChat, QQ
 * and phone login open a consent dialog first and retry once the user accepts. Social login goes
 * from `UMShareAPI` through `AuthListener` to the server, which may first require a data-migration
 * choice, and ends in `handleLoginSuccess`. `onActivityResult` must pass results on to
 * `UMShareAPI`, or the auth callbacks never fire.
 */
package com.solnevik.sleep.pages.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.req.ConflictsBody
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.req.RegisterBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.DataMigrateDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import com.solnevik.sleep.pages.setting.HelpActivity
import databinding.ActivityLoginBinding
import extensions.onClick
import extensions.toast
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.touch.StatusBarUtils
import fragments.showDialog
import app.alarm.DateUtils
import app.alarm.UserSession

class LoginActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {
    /**
     * Starts false each time the activity is created; only the tick box and the dialog's agree
     * button (which clicks that box) change it, so consent is not reloaded from `AppConfig`.
     */
    private var agreed = false

    private val extraType by lazy { intent.getIntExtra("extra_type", 0) }

    companion object launcher {
        fun start(context: Context, clearTop: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("extra_type", 0)
            if (clearTop) {
                // Clearing the task makes this screen the only one left, so Back cannot return to
                // screens opened before login.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun handleLoginSuccess(activity: LoginActivity, user: User) {
            UserSession.saveUser(user)
            ThinkingHelper.login()
            EventBus.getDefault().post(LoginEvent())
            activity.setResult(Activity.RESULT_OK)

            if (user.canShowGuideOne()) {
                TrackHelper.track("ShowCartoonCourse")
                CartoonGuideDialog().showDialog(activity.supportFragmentManager)
            } else {
                // The `!!` relies on `saveUser` just above having made this user current.
                val userSession = UserSession.getCurrentUser()!!
                // The explicit `== false` sends null to the main screen, the same as true; only an
                // explicit false opens check-in.
                if (userSession.zeroGuide == false) {
                    activity.startActivity(Intent(activity, CheckInActivity::class.java))
                } else {
                    RouterHelper.startMainActivity()
                }
                activity.finish()
            }
            Repo.bindUToken()
        }

        @JvmStatic
        fun showAlertDialog(dialog: CommonAlertDialog, activity: LoginActivity, onAgree: () -> Unit) {
            dialog.setTitle("小提示")
            SpanUtils.with(dialog.contentBinding.firstText)
                .append("需要先阅读并同意")
                .setForegroundColor(Color.parseColor("#6F594C"))
                .append("《隐私协议》")
                .setClickSpan(
                    Color.parseColor("#CA9C72"),
                    false,
                    PrivacySpanListener(activity)
                )
                .append("和")
                .setForegroundColor(Color.parseColor("#6F594C"))
                .append("《用户协议》")
                .setClickSpan(
                    Color.parseColor("#CA9C72"),
                    false,
                    AgreementSpanListener(activity)
                )
                .append("才可以登录哦~")
                .setForegroundColor(Color.parseColor("#6F594C"))
                .create()

            // Declining clears the stored consent but leaves the activity's `agreed` flag and tick
            // box as they were.
            dialog.setLeftText("不同意") {
                AppConfig.agreeProtocol = false
                dialog.dismiss()
            }

            // Accepting records consent before starting the third-party SDKs that depend on it.
            dialog.setRightText("同意并登录") {
                TrackHelper.track("AgreePrivacyPolicy")
                AppConfig.agreeProtocol = true

                // 初始化有协议的SDK
                App.instance!!.initThirdPartySdks()

                dialog.dismiss()
                (activity.binding as ActivityLoginBinding).ivChecked.performClick()
                onAgree.invoke()
            }
        }
    }

    override fun initView() {
        TrackHelper.track("ShowLogin")
        ThinkingHelper.trackPageView("登录页", null)
        StatusBarUtils.setLightStatusBar(this)

        // Inline links on the consent line open the same privacy and agreement pages that the
        // dialog links open.
        SpanUtils.with((binding as ActivityLoginBinding).tvLink)
            .append("同意")
            .setForegroundColor(Color.parseColor("#6F594C"))
            .append("《隐私协议》")
            .setClickSpan(Color.parseColor("#83B3E9"), false, PrivacySpanListener(this))
            .append("及")
            .setForegroundColor(Color.parseColor("#6F594C"))
            .append("《用户协议》")
            .setClickSpan(Color.parseColor("#83B3E9"), false, AgreementSpanListener(this))
            .create()
    }

    override fun initData() {
        (binding as ActivityLoginBinding).apply {
            // Toggles consent and keeps the icon and `AppConfig.agreeProtocol` matching `agreed`.
            ivChecked.onClick {
                if (!agreed) {
                    agreed = true
                } else {
                    agreed = false
                }
                if (agreed) {
                    ivChecked.setImageResource(R.drawable.login_agree)
                } else {
                    ivChecked.setImageResource(R.drawable.login_un_agree)
                }
                AppConfig.agreeProtocol = agreed
            }

            // `startAuth` handles the consent check itself, so the click is tracked even when the
            // dialog interrupts.
            btnWx.onClick {
                TrackHelper.track("ClickLogin","微信")
                startAuth(SHARE_MEDIA.WEIXIN)
                ThinkingHelper.trackEvent("登录点击", "微信")
            }

            btnQQ.onClick {
                TrackHelper.track("ClickLogin","QQ")
                startAuth(SHARE_MEDIA.QQ)
                ThinkingHelper.trackEvent("登录点击", "QQ")
            }

            ivHelp.onClick {
                HelpActivity.start(this@LoginActivity)
            }

            // Looks for a user in memory first, then in the JSON cached under "user" (the same key
            // written below), and caches a decoded user back into the session.
            ivSkipLogin.onClick {
                var user = UserSession.currentUser
                if (user == null) {
                    val userStr = KVConfig.mmkv.getString("user", "")
                    if (userStr.isNullOrEmpty()) {
                        user = null
                    } else {
                        user = NetHelper.KTJson.decodeFromString<User>(userStr)
                        UserSession.currentUser = user
                    }
                }

                // A session that is already a visitor just closes the screen, with no new request.
                if (user?.isVisitorsLogin() == true) {
                    finish()
                    return@onClick
                }

                // Visitor login marks the agreements as accepted without showing the consent
                // dialog.
                AppConfig.agreeProtocol = true
                val body = DidBody(AppConfig.deviceId)

                // The request runs on IO. On failure the server message is shown and the user
                // stays on this screen.
                launchWithLoadingActivity {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.userApi.visitorsLogin(body)
                    }
                    if (result.isFailure()) {
                        result.msg.toast()
                        return@launchWithLoadingActivity
                    }

                    // Stores the visitor in memory and under the "user" key, so the next skip
                    // finds it, and records today's date as the visitor login time.
                    val u = result.data!!
                    UserSession.currentUser = u
                    KVConfig.mmkv.putString("user", NetHelper.KTJson.encodeToString(u)).apply()
                    val dateStr = DateUtils.formatDate(Calendar.getInstance(), DateUtils.dateFormat)
                    KVConfig.mmkv.putString("visitor_login_time", dateStr).apply()

                    // Unlike `handleLoginSuccess`, this path posts no `LoginEvent`, sets no result
                    // and never opens check-in.
                    if (u.canShowGuideOne()) {
                        TrackHelper.track("ShowCartoonCourse")
                        CartoonGuideDialog().showDialog(supportFragmentManager)
                    } else {
                        RouterHelper.startMainActivity()
                        finish()
                    }
                    Repo.bindUToken()
                }
            }

            // Without consent, the phone login screen opens only after the user accepts in the
            // dialog.
            btnPhoneLogin.onClick {
                if (!agreed) {
                    showPrivacyPolicy {
                        PhoneLoginActivity.startLogin(this@LoginActivity)
                    }
                } else {
                    PhoneLoginActivity.startLogin(this@LoginActivity)
                }
                ThinkingHelper.trackEvent("登录点击", "手机号")
            }
        }
    }

    override fun initListeners() {

    }

    /**
     * The dialog is shown empty first. Posting the fill-in to the root view's queue defers it so
     * the dialog's show can run and its views exist first.
     */
    fun showPrivacyPolicy(onAgree: () -> Unit) {
        TrackHelper.track("ShowPrivacyPolicy")
        val dialog = CommonAlertDialog()
        dialog.showDialog(supportFragmentManager)
        (binding as ActivityLoginBinding).root.post { showAlertDialog(dialog, this, onAgree) }
    }

    /**
     * Without consent, this shows the dialog and calls itself again on acceptance. By then
     * `agreed` is true, so the second call goes ahead; declining ends the attempt.
     */
    fun startAuth(platform: SHARE_MEDIA) {
        if (!agreed) {
            showPrivacyPolicy {
                startAuth(platform)
            }
            return
        }
        val umShareAPI = UMShareAPI.get(this)
        // Fetches the platform profile. Results arrive in `AuthListener` once `onActivityResult`
        // passes them back to `UMShareAPI`.
        umShareAPI.getPlatformInfo(this, platform,
            AuthListener(platform,this))
    }

    /**
     * Turns the profile from `UMShareAPI` into a server login. It holds the activity so it can
     * show dialogs and run coroutines on it.
     */
    class AuthListener(private val platform:SHARE_MEDIA, private val activity: LoginActivity):UMAuthListener {
        override fun onStart(p: SHARE_MEDIA) {

        }

        override fun onComplete(media: SHARE_MEDIA?, code: Int, params: MutableMap<String, String>) {
            // 1 for WeChat, 2 for any other platform. The value is sent to the server and also
            // chooses the QQ or WeChat label in tracking below.
            val loginType = if (platform == SHARE_MEDIA.WEIXIN) 1 else 2//登录类型

            val nickName = params["name"]//nickName
            val openId = params["openid"]
            // "男" gives 1 and "女" gives 2; any other value, including a missing key, gives 0.
            val sex = when (params["gender"]) {
                "男" -> 1//男
                "女" -> 2//女
                else -> 0//不详
            }
            val province = params["province"]//province
            val city = params["city"]//city

            val unionId = params["unionid"]
            // Both branches read the same key.
            val headimgurl =
                if (platform == SHARE_MEDIA.WEIXIN) params["profile_image_url"] else params["profile_image_url"]

            val deviceId = AppConfig.configStore.getString("oaid", "")//DeviceId
            val req = RegisterBody(
                loginType = loginType,
                nickName = nickName,
                openId = openId,
                sex = sex,
                province = province,
                city = city,
                country = null,
                headimgurl = headimgurl,
                unionId = unionId,
                oaid = deviceId
            )
            // A failed login shows the server message and records a failure for the platform.
            activity.launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.userApi.loginNew(req)
                }
                if (result.isFailure()) {
                    result.msg.toast()
                    if (req.loginType == 2) {
                        TrackHelper.track("LoginFailed", "QQ登录失败")
                    } else {
                        TrackHelper.track("LoginFailed", "微信登录失败")
                    }
                    return@launchWithLoadingActivity
                }
                if (req.loginType == 2) {
                    TrackHelper.track("LoginSuccess", "QQ登录")
                } else {
                    TrackHelper.track("LoginSuccess", "微信登录")
                }

                val user = result.data!!
                // When the server reports a conflict, the user picks which data to keep. The
                // chosen id is sent with a copy of the original request's fields. Only a
                // successful resolve that returns a user finishes login; null data just closes the
                // dialog.
                if (user.dataConflict == true) {
                    val migrateDialog = DataMigrateDialog(activity)
                    migrateDialog.show()
                    migrateDialog.setData(user)
                    migrateDialog.onIdSelected = { id ->
                        val conflictsReq =
                            ConflictsBody(id, req.loginType, req.nickName, req.openId, req.sex, req.province, req.city, req.country, req.headimgurl, req.unionId)
                        activity.launchWithLoadingActivity {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.userApi.resolveConflicts(conflictsReq)
                            }
                            if (result.isFailure()) {
                                result.msg.toast()
                                return@launchWithLoadingActivity
                            }
                            "迁移成功".toast()
                            migrateDialog.dismiss()
                            result.data?.let { handleLoginSuccess(activity, it) }
                        }
                    }
                    // Stops here so the conflicted user is not logged in before the migration
                    // choice is made.
                    return@launchWithLoadingActivity
                }

                handleLoginSuccess(activity, user)
            }

        }

        /**
         * An auth error shows a toast and is tracked only for QQ and WeChat.
         */
        override fun onError(media: SHARE_MEDIA?, code: Int, e: Throwable) {
            "获取授权失败".toast()
            if (platform == SHARE_MEDIA.QQ) {
                TrackHelper.track("LoginFailed", "QQ登录失败")
            }
            if (platform == SHARE_MEDIA.WEIXIN) {
                TrackHelper.track("LoginFailed", "微信登录失败")
            }
        }

        override fun onCancel(media: SHARE_MEDIA?, code: Int) {

        }
    }

    /**
     * The casts to `ActivityLoginBinding` elsewhere in this class depend on this binding type.
     */
    override fun createBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this call, `UMShareAPI` never gets the platform's result and `AuthListener` is
        // never invoked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
