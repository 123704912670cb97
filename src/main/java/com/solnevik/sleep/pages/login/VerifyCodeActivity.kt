/*
 * Drives a screen where the user enters a texted code, either to log in by phone or to bind a
 * phone to the current account, depending on the extra_type intent value. initView shows the
 * target number and starts a countdown, and initListener wires the code field, back, resend and
 * help buttons. Once the code field is complete it calls onSubmit, which sends phone, code and
 * area code on the IO dispatcher inside the loading wrapper. Binding updates the cached user and
 * closes the page, while login saves the returned user and routes onward. The countdown timer is
 * shared by initView, the resend button and onDestroy.
 */
package com.solnevik.sleep.pages.login

import app.alarm.UserSession
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import callback.ActivityCallbacks
import com.simple.vclayout.VerCodeEditText
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FinishPageEvent
import com.solnevik.sleep.beans.event.LoginEvent
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.beans.req.PhoneLoginBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import com.solnevik.sleep.pages.setting.HelpActivity
import databinding.VerifyCodeBinding
import extensions.show
import extensions.onClick
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.login.VerifyCodeTimer
import app.touch.StatusBarUtils

class VerifyCodeActivity : ViewBindingActivity<VerifyCodeBinding>() {

    /**
     * A missing phone falls back to an empty string, which stops both submit and resend. A missing
     * area code falls back to 86.
     */
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }
    private val areaCode by lazy { intent.getStringExtra("areaCode") ?: "86" }
    /**
     * 1, which is also the default when the extra is absent, selects login. Any other value, for
     * example 2, selects binding.
     */
    private val type by lazy { intent.getIntExtra("extra_type", 1) }

    private var countDownTimer: VerifyCodeTimer? = null

    /**
     * An empty phone or an empty code shows a toast and sends no request, in either mode.
     */
    private fun onSubmit(code: String) {
        if (type != 1) {
            // 绑定手机号
            if (phone.isNotEmpty() && code.isNotEmpty()) {
                val body = PhoneLoginBody(phone, code, areaCode)
                // The onError lambda adds no handling of its own, so only a failed result read
                // below produces a toast.
                launchWithLoadingActivity(onError = {}) {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.userApi.bindPhone(body)
                    }
                    // The bind path checks respIsFail while the login path checks isFailure, and
                    // both return early after showing the server message.
                    if (result.respIsFail()) {
                        toast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    toast("绑定成功")
                    EventBus.getDefault().post(FinishPageEvent())
                    // Cached user first, otherwise the one stored under "user"
                    var user: User? = UserSession.cachedUser
                    // When nothing is cached, the user is decoded from the JSON string stored
                    // under "user" with NetHelper's json settings, then put into the cache so the
                    // flag below lands on a shared object.
                    if (user == null) {
                        val string = KVConfig.kv.getString("user", "")
                        if (!string.isNullOrEmpty()) {
                            val json = NetHelper.json
                            user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                            UserSession.cachedUser = user
                        }
                    }
                    // Only the in-memory user is changed here; nothing in this block writes it
                    // back to the stored string.
                    user?.isPhone = true
                    finish()
                    // The refresh is started after finish(), so it does not hold the page open.
                    Repo.refreshUserOnStart()
                }
            } else {
                toast("手机号或验证码不能为空")
            }
        } else { // 手机号登录
            if (phone.isNotEmpty() && code.isNotEmpty()) {

                val body = PhoneLoginBody(phone, code, areaCode)
                launchWithLoadingActivity(onError = {}) {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.userApi.loginByPhone(body)
                    }
                    if (result.isFailure()) {
                        toast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    val user = result.data!!
                    // The user is saved before the tracker login and the event, and getUser below
                    // reads this saved copy.
                    UserSession.saveUser(user)
                    ThinkingHelper.login()
                    EventBus.getDefault().post(LoginEvent())
                    // A caller that opened this page for a result receives RESULT_OK on a
                    // successful login.
                    setResult(RESULT_OK)


                    // Routing has three outcomes: the cartoon guide dialog first, then check-in
                    // only when zeroGuide compares equal to false, otherwise the main page.
                    if (user.canShowGuideOne()) {
                        TrackHelper.track("ShowCartoonCourse")
                        CartoonGuideDialog().show(supportFragmentManager)
                    } else if (UserSession.getUser()!!.zeroGuide == false) {
                        InlineHelpers.startActivity(getContext(), CheckInActivity::class.java)
                    } else {
                        RouterHelper.startMainActivity(true)
                    }
                    // The token binding runs after whichever route was taken.
                    Repo.bindUToken()
                }
            } else {
                toast("手机号或验证码不能为空")
            }
        }
    }

    override fun initView() {
        StatusBarUtils.immerse(this)
        // The tip shows only the phone, without the area code.
        binding.tvTip.text = String.format("已发送验证码至%s", phone)
        countDownTimer = VerifyCodeTimer(this)
        countDownTimer?.start()
    }

    override fun initListener() {
        ActivityCallbacks.register(this) {}
        binding.ivBack.onClick { finish() }
        binding.codeInput.setOnCompleteListener { onSubmit(it) }
        // The tracking event fires on every tap, even when the phone is empty and no request is
        // sent.
        binding.btnGetCode.onClick {
            if (phone.isNotEmpty()) {
                val body = PhoneBody(phone, areaCode)
                launchWithLoadingActivity {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.userApi.getPhoneCode(body)
                    }

                    if (result.respIsFail()) {
                        toast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    toast("验证码已发送")
                    // The countdown restarts only after the server accepts the resend.
                    countDownTimer?.start()
                }
            }
            ThinkingHelper.track("重新获取验证码", null)
        }
        binding.btnHelp.onClick {
            HelpActivity.start(this)
            ThinkingHelper.track("收不到验证码", null)
        }
    }

    override fun createBinding(): VerifyCodeBinding {
        // Each lookup sets id before it runs, so a failure reports the first required child that
        // is absent, and later children are not searched.
        val view = layoutInflater.inflate(2131492994, null, false)
        var id = 2131296490
        val btnGetCode = ViewBindings.findChildViewById<TextView>(view, 2131296490)
        if (btnGetCode != null) {
            id = 2131296495
            val btnHelp = ViewBindings.findChildViewById<TextView>(view, 2131296495)
            if (btnHelp != null) {
                id = 2131296653
                val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653)
                if (layout != null) {
                    id = 2131296737
                    val codeInput = ViewBindings.findChildViewById<VerCodeEditText>(view, 2131296737)
                    if (codeInput != null) {
                        id = 2131296879
                        val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
                        if (ivBack != null) {
                            id = 2131297882
                            val tvTip = ViewBindings.findChildViewById<TextView>(view, 2131297882)
                            if (tvTip != null) {
                                return VerifyCodeBinding(
                                    view as ConstraintLayout,
                                    btnGetCode,
                                    btnHelp,
                                    layout,
                                    codeInput,
                                    ivBack,
                                    tvTip
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null, and id still holds
        // that view's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the countdown that initView or a resend started.
        countDownTimer?.cancel()
    }

    override fun initData() {

    }

    companion object
}
