/*
 * Shows a non-cancelable, full-screen consent dialog. Its body text embeds two tappable, colored
 * spans: one for the user agreement and one for the privacy policy. Accepting stores consent in
 * AppConfig, initializes third-party SDKs through App.instance, runs onAgreeListener and then
 * dismisses. Rejecting dismisses first and then runs onReject. The body view is inflated lazily
 * and added to the base dialog's container in onViewCreated.
 */
package com.solnevik.sleep.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.AppConfig
import databinding.DialogBaseBinding
import app.binding.TextOnlyBinding
import me.jessyan.autosize.AutoSizeCompat
import app.ui.helpers.AgreementSpan
import app.ui.helpers.PolicySpan

class AgreementDialog:BaseDialog() {
    /**
     * No-op by default; the caller assigns it before showing, and it runs only after consent is
     * saved and SDKs are initialized.
     */
    var onAgreeListener: () -> Unit = {

    }
    var onReject: () -> Unit = {
    }
    /**
     * Inflated against binding.root for layout params but not attached; it reaches the screen only
     * through addViewToContainer, so first access needs the base binding to exist.
     */
    val binding2:TextOnlyBinding by lazy {TextOnlyBinding.inflate(layoutInflater,binding.root,false)}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reapplies AutoSize's global density before the base layout is inflated, so its
        // dimensions use the adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources);

        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        super.onViewCreated(view, savedInstanceState)
        addViewToContainer(binding2)
        // Back presses and outside taps are ignored, so the user has to choose one of the two
        // buttons.
        setCancelable(false)
        val appName = getString(R.string.app_name)
        val content = """
                亲爱的用户，感谢您信任并使用${appName}。
                我们深知个人信息对您的重要性，我们会根据您使用具体功能的需要，收集必要的用户信息。${appName}坚决保障您的隐私信息安全，未经您的同意，我们不会向第三方公司提供。
                请您在使用${appName}提供的服务前，仔细阅读
            """.trimIndent()
        var spannableContent:SpannableStringBuilder = SpannableStringBuilder(content)
        val agreementText = SpannableString("《用户协议》")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after, such as "和", from inheriting
        // the click handler or the color.
        agreementText.setSpan(AgreementSpan(this), 0, agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(ForegroundColorSpan(Color.parseColor("#83B3E9")), 0, agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableContent.append(agreementText)

        spannableContent.append("和")
        val policyText = SpannableString("《隐私政策》")
        policyText.setSpan(PolicySpan(this), 0, policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyText.setSpan(ForegroundColorSpan(Color.parseColor("#83B3E9")), 0, policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableContent.append(policyText)
        spannableContent.append("，当您选择同意并进入即表示您已充分阅读、理解并接受前述全部内容。我们将严格按照前述政策，为您提供更好的服务。")
        // Lets the TextView send taps to the embedded agreement and policy spans.
        binding2.textView.movementMethod = LinkMovementMethod.getInstance()
        binding2.textView.text= spannableContent
        // 设置左右按钮
        setLeftText(
            leftText = "不同意",
        ) {
            // The dialog is dismissed before onReject runs.
            dismiss()
            onReject()
        }

        setRightText(
            rightText = "同意并进入",
        ) {
            // Consent is saved before SDK initialization and before the listener, so both can see
            // the flag; App.instance!! throws if the app instance is unset.
            AppConfig.agreeProtocol=true
            App.instance!!.initThirdPartySdks()
            onAgreeListener()
            dismiss()
        }
    }

    /**
     * Width and height both MATCH_PARENT make the dialog cover the whole window.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
