/*
 * Provides the phone-number step for both login and phone binding, then requests a verification
 * code and hands off to VerifyCodeActivity. The companion launchers put a mode in the "extra_type"
 * extra. The lazy type reads it back and passes it on unchanged, along with the trimmed number and
 * the current areaCode. areaCode starts at "86" and is replaced by the value the area picker
 * returns, so both the request and the next screen use the latest choice. The activity subscribes
 * to EventBus so that a FinishPageEvent posted elsewhere closes it.
 */
package com.solnevik.sleep.pages.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import app.callbacks.SwitchCallback
import callback.ActivityCallbacks
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FinishPageEvent
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import app.binding.ActivityPhoneLoginBinding
import events.registerSafely
import input.EditTextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils
import app.util.ViewUtils

/**
 * 手机登录
 */
class PhoneLoginActivity : ViewBindingActivity<ActivityPhoneLoginBinding>() {
    companion object Launcher {
        /**
         * 跳转到登录
         */
        fun startLogin(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            // Mode 1 is login; startBind sets 2, and the page view is tracked only after the
            // activity is started.
            intent.putExtra("extra_type", 1)
            context.startActivity(intent)
            ThinkingHelper.trackPageView("手机登录页", "登录")
        }

        /**
         * 跳转到绑定
         */
        fun startBind(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intent.putExtra("extra_type", 2)
            context.startActivity(intent)
            ThinkingHelper.trackPageView("手机登录页", "绑定")
        }
    }

    /**
     * It is lazy so that the intent is read on first use. A missing extra falls back to 1, so an
     * intent without it behaves like startLogin.
     */
    private val type by lazy {
        intent.getIntExtra("extra_type", 1)
    }

    /**
     * It is shown in tvAreaCode and sent in PhoneBody; only the picker callback on viewAreaCode
     * changes it.
     */
    private var areaCode: String = "86"

    override fun initView() {
        // Without this registration, onFinishPageEvent would never receive a FinishPageEvent.
        EventBus.getDefault().registerSafely(this)

        StatusBarUtils.setup(this)
        binding.etPhone.requestFocus()
        binding.tvAreaCode.text = areaCode

    }


    override fun initListener() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length counts the untrimmed text, so a field of only spaces enables the
                // button, yet the click handler trims it to empty and skips the request.
                val length = s?.toString()?.length ?: 0
                if (length > 0) {
                    ViewUtils.show(binding.ivClear)
                    binding.btnGetCode.setBackgroundResource(R.drawable.shape_btn_17_available)
                    binding.btnGetCode.isEnabled = true
                    binding.btnGetCode.setTextColor(Color.parseColor("#6F594C"))
                } else {
                    ViewUtils.hide(binding.ivClear)
                    binding.btnGetCode.setBackgroundResource(R.drawable.shape_btn_17_disable)
                    binding.btnGetCode.isEnabled = false
                    binding.btnGetCode.setTextColor(Color.parseColor("#C1BFB8"))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        ViewUtils.setOnClick(binding.ivClear) {
            EditTextUtils.clearText(binding.etPhone)
        }

        //获取验证码
        ViewUtils.setOnClick(binding.btnGetCode) {
            val phoneNumber = binding.etPhone.text.toString().trim()
            if (phoneNumber.isNotEmpty()) {
                val body = PhoneBody(phoneNumber, areaCode)
                launchWithLoadingActivity {
                    // The request runs on the IO dispatcher, and the code after withContext
                    // resumes in the launching coroutine's context, where it touches views and
                    // starts the next activity.
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.userApi.getPhoneCode(body)
                    }
                    // On failure the server's message is toasted and the user stays here to retry;
                    // otherwise the code screen opens.
                    if (result.respIsFail()) {
                        ViewUtils.toast(result.msg)
                    } else {
                        ViewUtils.toast("验证码已发送")
                        val intent = Intent(this@PhoneLoginActivity, VerifyCodeActivity::class.java)
                        intent.putExtra("phone", phoneNumber)
                        // The mode is forwarded so that the verify screen can tell login from
                        // binding.
                        intent.putExtra("extra_type", type)
                        intent.putExtra("areaCode", areaCode)
                        startActivity(intent)
                        ThinkingHelper.trackPageView("手机验证码页", null)
                    }
                }
            }
            // The click is tracked on every tap, including taps where the number is empty and no
            // request is sent.
            ThinkingHelper.trackClick("获取验证码", null)
        }
        ViewUtils.setOnClick(binding.ivBack) {
            finish()
        }

        ViewUtils.setOnClick(binding.viewAreaCode) {
            AreaCodeActivity.start(this@PhoneLoginActivity) {
                // The field and the label are updated together, so the visible code always matches
                // the one sent next.
                areaCode = it
                binding.tvAreaCode.text = it
            }
        }

        // The soft keyboard's height moves the content (SwitchCallback's case 20).
        ActivityCallbacks.register(this) { SwitchCallback(this, 20).b(it) }
    }

    override fun createBinding(): ActivityPhoneLoginBinding =
        ActivityPhoneLoginBinding.inflate(layoutInflater)

    override fun initData() {
    }

    /**
     * MAIN mode delivers the event on the UI thread, whatever thread posted it, before finish is
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishPageEvent(event: FinishPageEvent) {
        finish()
    }

}
