/*
 * Hosts a widget settings web page in an activity whose layout binding is built by hand.
 * Launcher.start opens the activity and, when given an event name, records that event under a
 * fixed page label. initView makes the status bar transparent, lets the icon close the page and
 * attaches the lazily built web view, with its two clients, to the frame. initListeners loads the
 * configured widget address or a fixed fallback, and reports any failure. The view client swallows
 * some URLs, and the chrome client cancels prompts that carry an invoke marker.
 */
package com.solnevik.sleep.pages.widget

import com.solnevik.sleep.configs.AppConfig
import android.content.Context
import android.content.Intent
import android.webkit.JsPromptResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ImageFrameBinding
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.web.web.NiceWebView
import app.touch.StatusBarUtils
import app.util.ViewUtils
import webclient.BaseWebChromeClient
import webclient.BaseWebViewClient

class WidgetActivity : ViewBindingActivity<ImageFrameBinding>() {
    companion object Launcher {
        fun start(context: Context, eventName: String?) {
            context.startActivity(Intent(context, WidgetActivity::class.java))
            // The activity starts either way; a null event name only skips the tracking call.
            eventName?.let {
                ThinkingHelper.trackEvent("小组件页", it)
            }
        }
    }

    /**
     * Built on first access, which happens when initView wires the clients, with this activity as
     * its context.
     */
    val webView by lazy {
        NiceWebView(this)
    }
    val webViewClient = WidgetWebViewClient()
    val webChromeClient = WidgetChromeClient()

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        ViewUtils.onClick(binding.icon) {
            finish()
        }

        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(webChromeClient)
        webView.addTo(binding.frame)
    }

    override fun initListeners() {
        try {
            // The widgetsUrl from the config result is used when present; if the result or its
            // widgetsUrl is null, the fixed fallback goes through AppConfig.fixedUrl instead.
            val widgetUrl = KVConfig.getConfigResult()?.widgetsUrl ?: AppConfig.fixedUrl("http://203.0.113.10:6912/settingComponents/setting.html")

            webView.loadUrl(widgetUrl)
        } catch (e: Throwable) {
            NetHelper.handleError(e, true)
        }
    }

    override fun createBinding(): ImageFrameBinding {
        // The view is inflated with no parent. id always holds the view being looked up, so the
        // exception below can name whichever one is missing.
        val view = layoutInflater.inflate(2131493005, null, false)
        var id = 2131296879
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
        if (icon != null) {
            id = 2131297667
            // This ConstraintLayout only has to exist; it is not passed into the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297667) != null) {
                id = 2131298242
                val frame = ViewBindings.findChildViewById<FrameLayout>(view, 2131298242)
                if (frame != null) {
                    return ImageFrameBinding(view as ConstraintLayout, icon, frame)
                }
            }
        }
        // Reached only when a lookup returns null, e.g. if the icon and layout are found but the
        // frame is not, id still holds the frame's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class WidgetWebViewClient : BaseWebViewClient() {


        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // Null or empty URLs go to the base client unchanged.
            val validUrl = url.takeIf { !it.isNullOrEmpty() } ?: return super.shouldOverrideUrlLoading(view, url)

            // Any URL containing one of these three substrings is consumed: returning true keeps
            // the WebView from loading it, and nothing else opens it here.
            if (validUrl.contains("sinaweibo") || validUrl.contains("weixin") || validUrl.contains("xhs")) {
                return true
            }

            // Only this exact callback URL is consumed; any variation falls through and gets
            // loaded.
            if (validUrl == "protocol://getfilecode#filecodecallback") {
                return true
            }

            // Every other URL is loaded into the same view explicitly, and the base client's
            // answer is still returned.
            view.loadUrl(validUrl)
            return super.shouldOverrideUrlLoading(view, url)

        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    class WidgetChromeClient : BaseWebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

        override fun onChromeEvent() {
        }

        /**
         * Prompts whose message contains "__invoke__" cancel result and return true. All
         * other prompts, including empty ones, go to the base client.
         */
        override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
            val msg = "message = $message"
            if (!message.isNullOrEmpty()) {
                if (message.contains("__invoke__")) {
                    result?.cancel()
                    return true
                }
            }
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }
}
