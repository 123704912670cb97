/*
 * Hosts one web page in a NiceWebView and bridges it to native features. The companion launchers
 * put URL, title, full-screen flag and origin into the Intent, which lazy fields read when
 * initView sets up the title bar and initListeners loads the page. Navigations pass through
 * mWebClient, which sends some links to other apps or native routes and handles two fixed protocol
 * URLs. JavaScript prompt() calls marked "__invoke__" are parsed in chromeClient.onJsPrompt and
 * dispatched by "cmd" to tracking, payment, sharing, saving and user-data handlers. Many handlers
 * answer the prompt at once and report the outcome later by calling a named JavaScript function
 * after a 300 ms delay.
 */
package com.solnevik.sleep.pages.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alipay.sdk.app.AuthTask
import com.google.gson.Gson
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateReplenishSignCardEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.event.UpdateWeekDataEvent
import com.solnevik.sleep.beans.others.AuthResult
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.RefundBody
import com.solnevik.sleep.beans.resp.AlipayAuthResult
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.web.web.NiceWebView
import databinding.ActivityWebBinding
import imaging.ImageFileSaver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.touch.StatusBarUtils
import app.alarm.UserSession
import app.util.ViewUtils
import extensions.onClick
import webview.BaseWebChromeClient
import webview.BaseWebViewClient
import java.io.ByteArrayOutputStream

/**
 * The binding is created by createBinding as ActivityWebBinding, so each use below casts binding
 * to that type.
 */
class WebActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    /**
     * Built in code rather than inflated; initView adds it to webContainer and onDestroy releases
     * it.
     */
    private val mWebView by lazy { NiceWebView(this) }
    /**
     * Read from the extras written by start(); can be null when the activity is launched another
     * way, which initListeners checks.
     */
    private val mUrl by lazy { intent.getStringExtra("extra_url") }
    private val mTitle by lazy { intent.getStringExtra("extra_title") }
    /**
     * start() sets this from the URL's "isFull" query parameter; false when the extra is absent.
     */
    private val mIsFull by lazy { intent.getBooleanExtra("extra_is_full", false) }
    /**
     * Handed to RouterHelper for app-scheme links and returned to the page by "getFromPath";
     * absent when start got a null from.
     */
    private val mFrom by lazy { intent.getStringExtra("extra_from") }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        with(binding as ActivityWebBinding) {
            titleBarBack.onClick { finish() }
            titleText.text = mTitle
            // Full-screen hides the title bar and ivTop and turns off fitsSystemWindows, so the
            // page draws under the transparent status bar set above.
            titleBar.visibility = if (!isFullScreen()) View.VISIBLE else View.GONE
            ivTop.visibility = if (isFullScreen()) View.GONE else View.VISIBLE
            rootLayout.fitsSystemWindows = !isFullScreen()
            // Both clients are attached here, before initListeners calls loadUrl, so the first
            // navigation and any early prompts already go through them.
            mWebView.webViewClient = mWebClient
            mWebView.webChromeClient = chromeClient
            mWebView.setBackgroundColor(Color.WHITE)
            mWebView.addTo(webContainer)
        }
    }

    private fun isFullScreen(): Boolean {
        return mIsFull
    }


    override fun initListeners() {
        // A missing or empty URL leaves the page blank.
        if (mUrl.isNullOrEmpty()) return
        mWebView.loadUrl(mUrl!!)
    }

    override fun initData() {}

    override fun createBinding(): ViewBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    private val mWebClient = object : BaseWebViewClient() {
        // Checks run in a fixed order: links for other apps, the image-picker protocol, the back
        // protocol, the app scheme, then ordinary loads.
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url.isNullOrEmpty()) return super.shouldOverrideUrlLoading(view, url)
            // A plain substring match anywhere in the URL, so any URL containing one of these
            // words is handed to ACTION_VIEW; if no app can open it, the exception is only logged
            // and the navigation is still consumed.
            if (url.contains("sinaweibo") || url.contains("weixin") || url.contains("xhs")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            // The page asks for an image: one picture is picked, shrunk if large, and returned as
            // base64 to the page's filecodecallback function.
            if (url == "protocol://getfilecode#filecodecallback") {
                val activity = this@WebActivity
                ImagePickerHelper.pickSingleImage(activity) { path ->
                    if (path != null) {
                        // The handler only logs failures, such as a file that cannot be decoded,
                        // so the page gets no callback in that case.
                        activity.lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                            withContext(Dispatchers.IO) {
                                var bitmap = BitmapFactory.decodeFile(path)
                                var compress = false
                                var width = bitmap.width
                                var height = bitmap.height
                                // Halves both sides together until each is at most 1024, keeping
                                // the aspect ratio; e.g. 3000x2000 becomes 1500x1000, then
                                // 750x500, after two halvings.
                                while (width > 1024 || height > 1024) {
                                    width /= 2
                                    height /= 2
                                    compress = true
                                }
                                if (compress) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                                    // The scaled bitmap goes through a PNG byte round trip before
                                    // the final encode below.
                                    val out = ByteArrayOutputStream()
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                                    bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
                                }
                                val out = ByteArrayOutputStream()
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                                // Flag 0 is Base64.DEFAULT, which breaks output into lines; the
                                // newlines are stripped so the string fits inside the
                                // single-quoted JavaScript literal.
                                val base64 = Base64.encode(out.toByteArray(), 0)
                                    .toString(Charsets.UTF_8)
                                    .replace("\n", "")
                                // loadUrl must run on the main thread, so the result is handed
                                // back there.
                                withContext(Dispatchers.Main) {
                                    if (base64.isNullOrEmpty()) {
                                        ViewUtils.showToast("\u56fe\u7247\u8f6cbase64\u5931\u8d25")
                                        return@withContext
                                    }
                                    mWebView.loadUrl("javascript:filecodecallback('$base64')")
                                }
                            }
                        }
                    }
                }
                return true
            }
            // Closes the whole activity rather than stepping back in web history.
            if (url == "protocol://back") {
                finish()
                return true
            }
            // Links with this app scheme open native pages, with mFrom passed along as their
            // origin.
            if (url.startsWith("ylmjld")) {
                RouterHelper.route(this@WebActivity, url, mFrom)
                return true
            }
            view.loadUrl(url)
            return super.shouldOverrideUrlLoading(view, url)
        }

        // The request-based overload adds nothing and defers to the base client.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private val chromeClient = object : BaseWebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {}

        // A title given to start() wins over the page's own title; with none, the document title
        // is shown, or a blank if the page sends null.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            with(binding as ActivityWebBinding) {
                val newTitle = mTitle
                if (!newTitle.isNullOrEmpty()) {
                    titleText.text = newTitle
                } else {
                    titleText.text = title ?: ""
                }
            }
        }

        override fun onPageReady() {}

        // The page calls prompt() with "__invoke__" followed by a JSON object holding "cmd" and
        // optional "args". Returning true tells the WebView the prompt was handled here, answered
        // through confirm or cancel, so no dialog appears. Prompts without the marker fall through
        // to the base client.
        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            val msg = message
            val activity = this@WebActivity
            if (!msg.isNullOrEmpty() && msg.contains("__invoke__")) {
                // Removes every copy of the marker, so what remains must be the bare JSON; e.g.
                // "__invoke__{"cmd":"finishPage"}" becomes {"cmd":"finishPage"}.
                val message = msg.replace("__invoke__", "")
                try {
                    val jsonObject = JSONObject(message)
                    // optString gives "" for a missing cmd; takeIf turns that into null so the
                    // elvis below cancels the prompt.
                    jsonObject.optString("cmd")?.takeIf { it.isNotEmpty() }?.let { cmd ->
                        val obj = jsonObject.optJSONObject("args")
                        when (cmd) {
                            "tkTrack" -> {
                                if (obj != null) {
                                    val event = obj.optString("event")
                                    // params is a JSON string that is parsed again below; text
                                    // that is not valid JSON throws into the catch, which cancels
                                    // the prompt.
                                    val params = obj.optString("params")
                                    // A missing event is still confirmed, just not tracked.
                                    if (event.isNullOrEmpty()) {
                                        result?.confirm("success")
                                    }else{
                                        if (!params.isNullOrEmpty()) {
                                            ThinkingHelper.trackEvent(event,JSONObject(params))
                                        }
                                        result?.confirm("success")
                                    }
                                } else {
                                    result?.cancel()
                                }
                            }
                            "track" -> {
                                if (obj != null) {
                                    val event = obj.optString("event")
                                    val label = obj.optString("label")
                                    if (event.isNullOrEmpty()) {
                                        result?.confirm("success")
                                    }else{
                                        // The label decides between the one- and two-argument
                                        // track calls.
                                        if (label.isNullOrEmpty()) {
                                            TrackHelper.track(event)
                                        }else{
                                            TrackHelper.track(event,label)
                                        }
                                        result?.confirm("success")
                                    }
                                } else {
                                    result?.cancel()
                                }
                            }
                            "startPay" -> startPay(obj, result)
                            "callAliAuth" -> {
                                // Fetches an auth URL from the server, runs the auth task off the
                                // main thread, then sends the auth code to the refund endpoint
                                // with type 2. Only a full success calls the callback with true;
                                // each failure shows a toast and stops without calling it.
                                val callback = obj?.optString("callback")
                                launchWithLoadingActivity(activity) {
                                    // 获取授权链接
                                    val resp = withContext(Dispatchers.IO) {
                                        ApiHelper.payApi.getAlipayAuthCode()
                                    }
                                    hideLoading()
                                    if (resp.isFailure()) {
                                        ViewUtils.showToast(resp.msg)
                                        return@launchWithLoadingActivity
                                    }
                                    // 唤起授权
                                    val authUrl = (resp.data as AlipayAuthResult).url
                                    // This local result shadows the prompt's result inside the
                                    // coroutine; from here on it is the AuthResult.
                                    val result = withContext(Dispatchers.IO) {
                                        val authTask = AuthTask(baseActivity)
                                        // Run on Dispatchers.IO so the wait for the user's
                                        // authorisation does not hold the main thread.
                                        val authResult = authTask.authV2(authUrl, true)
                                        AuthResult(authResult, true)
                                    }
                                    hideLoading()
                                    // 解析授权结果
                                    val authCode = result.authCode
                                    if (authCode.isNullOrEmpty()) {
                                        ViewUtils.showToast("\u672a\u83b7\u53d6\u5230auth code")
                                        return@launchWithLoadingActivity
                                    }
                                    // 请求服务器退款
                                    showLoading()
                                    val body = RefundBody(
                                        RefundBody.AliPay(authCode),
                                        2
                                    )
                                    val refundResp = withContext(Dispatchers.IO) {
                                        ApiHelper.payApi.refundChallengeRefund(body)
                                    }
                                    hideLoading()
                                    if (refundResp.respIsFail()) {
                                        ViewUtils.showToast(refundResp.msg)
                                        return@launchWithLoadingActivity
                                    }
                                    sendCallbackStatus(callback, true)
                                }
                                // Refers to the prompt's result, confirmed at once, well before
                                // the coroutine above finishes.
                                result?.confirm("success")
                            }
                            "shareImg" -> shareImage(obj, result)
                            "saveImg64" -> saveImage(obj, result)
                            "shareWeb" -> shareWeb(obj, result)
                            "finishPage" -> {
                                // Confirmed before finish so the page's prompt() call returns
                                // before the activity closes.
                                result?.confirm("success")
                                finish()
                            }
                            "getFromPath" -> {
                                // An empty string is sent when no origin was passed to start().
                                val from = activity.mFrom ?: ""
                                result?.confirm(from)
                            }
                            "fetchUserInfo" -> sendUserInfo(url, result)
                            "getHotelInfo" -> getHotelInfo(obj, result)
                            "updateReplenishSignCard" -> {
                                result?.confirm("success")
                                EventBus.getDefault().post(UpdateReplenishSignCardEvent())
                            }
                            "updateWeekReport" -> {
                                result?.confirm("success")
                                EventBus.getDefault().post(UpdateWeekDataEvent())
                            }
                            "updateTarget" -> {
                                result?.confirm("success")
                                EventBus.getDefault().post(UpdateTargetEvent())
                            }
                            "showToast" -> {
                                ViewUtils.showToast(obj?.optString("msg"))
                                result?.confirm("success")
                            }
                            "updateUserInfo" -> refreshUser {
                                result?.confirm()
                            }
                            else -> {
                                // Unknown commands are cancelled; returning here gives the same
                                // true as the outer return.
                                result?.cancel()
                                return true
                            }
                        }
                    } ?: result?.cancel()
                } catch (e: Exception) {
                    // JSON parse errors and any exception thrown by the handlers run synchronously
                    // above end here, and the prompt is cancelled.
                    NetHelper.handleError(e, true)
                    result?.cancel()
                }
                return true
            }
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }

    override fun onBackPressed() {
        // Back first walks the page's own history and only closes the activity when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is released before the activity's own teardown.
        mWebView.release()
        super.onDestroy()
    }

    /**
     * Creates a server order, then hands it to PayHelper with three outcome lambdas that send the
     * callback status 2, 1 and 0 in that order; only the last also refreshes the user. shopId must
     * parse as a Long, since toLong throws otherwise.
     */
    private fun createOrder(shopId: String, payType: Int, callback: String?, scene: String) {
        val body = CreateOrderBody(
            id = shopId.toLong(),
            payType = payType,
            entrance_scenario = scene
        )
        launchWithLoadingActivity(this) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.awardApi.createDonateOrder(body)
            }
            // hideLoading is called before the result is checked, so the indicator closes on
            // success and failure alike.
            hideLoading()
            if (resp.isFailure()) {
                ViewUtils.showToast(resp.msg)
                return@launchWithLoadingActivity
            }
            val data = resp.data as CreateOrderResult
            PayHelper.pay(
                this@WebActivity, data,
                {
                    ViewUtils.showToast("\u652f\u4ed8\u5931\u8d25")
                    hideLoading()
                    sendCallback(callback, 2)
                },
                {
                    hideLoading()
                    sendCallback(callback, 1)
                },
                {
                    ViewUtils.showToast("\u652f\u4ed8\u6210\u529f")
                    hideLoading()
                    sendCallback(callback, 0)
                    refreshUser()
                })
        }
    }

    // Refreshes the user after a delay, then runs the block
    private fun refreshUser(block: () -> Unit = {}) {
        // The block runs on the main looper 2500 ms later, so it can run well after the caller has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed({
            Repo.refreshUser { block() }
        }, 2500)
    }

    /**
     * payType 0, which is also optInt's value when the key is missing, opens PayTypeDialog and
     * orders with the type chosen there; any other value orders at once. The prompt is confirmed
     * as soon as either path starts, so the page learns the payment outcome only through its
     * callback.
     */
    private fun startPay(obj: JSONObject?, result: JsPromptResult?) {
        if (obj !== null) {
            val shopId = obj.optString("goodsId")
            // optString gives "" for a missing goodsId, which this check catches.
            if (shopId.isNullOrEmpty()) {
                ViewUtils.showToast("\u5546\u54c1id\u4e0d\u5b58\u5728")
                result?.cancel()
                return
            }
            val callback = obj.optString("callback")
            val payType = obj.optInt("payType")
            val scene = obj.optString("scene")
            if (payType == 0) {
                val dialog = PayTypeDialog(this)
                dialog.show()
                dialog.onPayClick = {
                    createOrder(shopId, it, callback, scene)
                }
            } else {
                createOrder(shopId, payType, callback, scene)
            }
            result?.confirm("success")
        } else {
            ViewUtils.showLongToast("\u53c2\u6570\u4e3a\u7a7a")
            result?.cancel()
        }
    }

    /** The account goes only to a page of the app's own server (BASE_URL's host), not to any page a link leads to. */
    private fun sendUserInfo(url: String?, result: JsPromptResult?) {
        if (!UserSession.isLoggedIn() || Uri.parse(url ?: "").host != Uri.parse(AppConfig.BASE_URL).host) {
            result?.cancel()
            return
        }
        // The !! relies on isLoggedIn having passed above.
        val user = UserSession.getCurrentUser()!!
        val webUser = hashMapOf(
            "userId" to user.id,
            "deviceId" to AppConfig.deviceId,
            "cid" to "Vendor_Android",
            "version" to "1.6.2",
            "isVip" to user.isVip,
            "token" to user.token
        )
        // Gson turns the map into one flat JSON object that becomes the prompt's return value.
        val userJson = Gson().toJson(webUser)
        result?.confirm(userJson)
    }

    /**
     * Sends hotel data to the page's callback, from the "hotel_json" cache unless it is empty or
     * isNeedUpdate is set, in which case the data is fetched, sent and then cached. On a failed
     * fetch the callback gets false instead of data. The prompt itself is confirmed with "" right
     * away on both paths.
     */
    private fun getHotelInfo(obj: JSONObject?, result: JsPromptResult?) {
        // result must be non-null because it is confirmed at the end without a safe call.
        if (obj == null || result == null) {
            result?.cancel()
            return
        }
        val callback = obj.optString("callback")
        val isNeedUpdate = obj.optBoolean("isNeedUpdate")
        val hotelJson = KVConfig.preferences.getString("hotel_json", "")
        if (hotelJson.isNullOrEmpty() || isNeedUpdate) {
            launchWithLoadingActivity(this) {
                val resp = withContext(Dispatchers.IO) {
                    ApiHelper.hostelApi.getHotelData()
                }
                hideLoading()
                if (resp.isFailure()) {
                    ViewUtils.showToast(resp.msg)
                    sendCallbackStatus(callback, false)
                    return@launchWithLoadingActivity
                }
                val info = resp.data as HostelResult
                val json = NetHelper.json.encodeToString(info)
                sendCallbackResult(callback,json)
                // Saved after sending, so a later call without isNeedUpdate reuses this JSON.
                KVConfig.preferences.putString("hotel_json",json).apply()
            }
        }else{
            sendCallbackResult(callback,hotelJson!!)
        }
        result.confirm("")
    }


    /**
     * JSONObject.quote turns result into a quoted, escaped JavaScript string; e.g. {"a":1} is sent
     * as "{\"a\":1}", so the page function receives a string to parse.
     */
    private fun sendCallbackResult(callback: String?, result: String) {
        if (callback.isNullOrEmpty()) {
            ViewUtils.showToast("callback is null")
            return
        }
        // Posting to the main looper puts loadUrl on the UI thread, 300 ms later.
        Handler(Looper.getMainLooper()).postDelayed(
            { mWebView.loadUrl("javascript:$callback(${JSONObject.quote(result)})") },
            300L
        )
    }

    /**
     * The boolean goes into the call as a bare true or false literal.
     */
    private fun sendCallbackStatus(callback: String?, success: Boolean) {
        if (callback.isNullOrEmpty()) {
            ViewUtils.showToast("callback is null")
            return
        }
        Handler(Looper.getMainLooper()).postDelayed(
            { mWebView.loadUrl("javascript:$callback($success)") },
            300L
        )
    }

    /**
     * Carries the payment status codes from createOrder: 0, 1 or 2.
     */
    private fun sendCallback(callback: String?, status: Int) {
        if (callback.isNullOrEmpty()) {
            ViewUtils.showToast("callback is null")
            return
        }
        Handler(Looper.getMainLooper()).postDelayed(
            { mWebView.loadUrl("javascript:$callback($status)") },
            300L
        )
    }

    /**
     * Decodes the base64 "image" field, saves it as a PNG and tells the callback true; anything
     * thrown is reported and the callback gets false. The prompt is confirmed on both paths.
     */
    private fun saveImage(obj: JSONObject?, result: JsPromptResult?) {
        if (obj == null) {
            result?.cancel()
            return
        }
        val image64 = obj.optString("image")
        val callback = obj.optString("callback")
        try {
            val bytes = Base64.decode(image64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ImageFileSaver.saveBitmap(bitmap, Bitmap.CompressFormat.PNG)
            ViewUtils.showToast("\u5df2\u4fdd\u5b58\u5230\u76f8\u518c")
            sendCallbackStatus(callback, true)
        } catch (e: Throwable) {
            NetHelper.report(e)
            sendCallbackStatus(callback, false)
        }
        result?.confirm("success")
    }

    /**
     * Maps "wx", "wx_timeline" and "qzone" to their SHARE_MEDIA targets and any other value to QQ,
     * then shares the image. The loading indicator runs from onStart until a result, error or
     * cancel. The callback gets true on a result, false on an error and nothing on a cancel, and
     * the prompt is confirmed even if building the share throws.
     */
    private fun shareImage(obj: JSONObject?, result: JsPromptResult?) {
        if (obj == null) {
            result?.cancel()
            return
        }
        try {
            val platform = obj.optString("platform")
            val image = obj.optString("image")
            val callback = obj.optString("callback")
            val type = when (platform) {
                "wx" -> {
                    SHARE_MEDIA.WEIXIN
                }
                "wx_timeline" -> {
                    SHARE_MEDIA.WEIXIN_CIRCLE
                }
                "qzone" -> {
                    SHARE_MEDIA.QZONE
                }
                else -> {
                    SHARE_MEDIA.QQ
                }
            }
            var imageMedia = UMImage(baseActivity, image)
            ShareAction(baseActivity)
                .setPlatform(type)
                .withMedia(imageMedia)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                        showLoading()
                    }

                    override fun onResult(share_media: SHARE_MEDIA) {
                        hideLoading()
                        sendCallbackStatus(callback, true)
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                        ViewUtils.showToast("\u5206\u4eab\u5931\u8d25")
                        hideLoading()
                        sendCallbackStatus(callback, false)
                    }

                    override fun onCancel(share_media: SHARE_MEDIA) {
                        hideLoading()
                    }
                })
                .share()
        } catch (e: Throwable) {
            NetHelper.report(e)
        }
        result?.confirm("success")
    }

    /**
     * Uses the same platform mapping as shareImage to share a link card from title, content,
     * thumb_img and url, with no loading indicator and nothing sent on cancel. This method has no
     * catch of its own, so an exception reaches onJsPrompt's catch and cancels the prompt.
     */
    private fun shareWeb(obj: JSONObject?, result: JsPromptResult?) {
        if (obj == null) {
            result?.cancel()
            return
        }
        val platform = obj.optString("platform")
        val title = obj.optString("title")
        val content = obj.optString("content")
        val thumbImg = obj.optString("thumb_img")
        val url = obj.optString("url")
        val callback = obj.optString("callback")
        val thumbImage = UMImage(this, thumbImg)
        val web = UMWeb(url)
        web.title = title
        web.setThumb(thumbImage)
        web.description = content
        val type = when (platform) {
            "wx" -> {
                SHARE_MEDIA.WEIXIN
            }
            "wx_timeline" -> {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }
            "qzone" -> {
                SHARE_MEDIA.QZONE
            }
            else -> {
                SHARE_MEDIA.QQ
            }
        }
        ShareAction(this)
            .withText(title)
            .setPlatform(type)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {}

                override fun onResult(share_media: SHARE_MEDIA) {
                    sendCallbackStatus(callback, true)
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    sendCallbackStatus(callback, false)
                }

                override fun onCancel(share_media: SHARE_MEDIA) {}
            })
            .share()
        result?.confirm("success")
    }



    companion object {

        /**
         * Ignores null or empty URLs. The empty default title lets the page's own title show, and
         * from is stored only when given.
         */
        fun start(context: Context, url: String?, title: String? = "", from: String? = null) {
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_title", title)
            if (from != null) {
                intent.putExtra("extra_from", from)
            }
            // 从地址中获取是否全屏显示
            val param = Uri.parse(url).getQueryParameter("isFull")
            if (param.isNullOrEmpty()) {
                intent.putExtra("extra_is_full", false)
            }else{
                // toBoolean is true only for "true" in any letter case; e.g. isFull=1 gives false.
                intent.putExtra("extra_is_full", param.toBoolean())
            }
            context.startActivity(intent)
        }

        /** The "my" page's form, with the link's type; the page opens any link the same way. */
        fun start(context: Context, url: String?, title: String?, type: String?, from: String?) = start(context, url, title, from)

        fun openFeedback(context: Context){
            val url = AppConfig.getFeedbackUrl()
            // Also records a page view in ThinkingHelper, with null properties.
            start(context, url, "\u610f\u89c1\u53cd\u9988")
            ThinkingHelper.trackPage("\u610f\u89c1\u53cd\u9988\u9875", null)
        }

        fun openUserAgreement(context: Context){
            start(context, AppConfig.fixedUrl("https://docs.example/agreement/?key=sleep_user"), "\u7528\u6237\u534f\u8bae")
        }

        fun openPrivacyPolicy(context: Context){
            // This one also passes a from value, which the page can read back through getFromPath.
            start(context, AppConfig.fixedUrl("https://docs.example/agreement/?key=sleep_privacy"), "\u9690\u79c1\u534f\u8bae","\u9690\u79c1\u9875")
        }

        fun openSleepData(context: Context,from:String? = null){
            start(context, AppConfig.statisticsUrl, "\u7761\u7720\u6570\u636e",from)
        }

        // The launchers other pages call by these names.
        fun startToFeedback(context: Context) = openFeedback(context)

        /**
         * Leaves from null, so no origin extra is stored.
         */
        fun startWithDefaults(context: Context, url: String?, title: String?) = start(context, url, title)

        fun openReport(context: Context, from: String?) = openSleepData(context, from)

        /**
         * Passes an empty title, so the page's own title is shown.
         */
        fun startIntentWithUrl(context: Context, url: String?, from: String?) = start(context, url, "", from)

        fun startSleepData(context: Context, from: String?) = openSleepData(context, from)

        fun openPrivacy(context: Context) = openPrivacyPolicy(context)

    }

}
