package webview

import android.webkit.WebChromeClient
import android.webkit.WebView

/** The app's WebView chrome client: onPageReady is called once a page has loaded in full. */
open class BaseWebChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) onPageReady()
    }

    open fun onPageReady() = onChromeEvent()

    /** The same moment, under the name the widget help page overrides. */
    open fun onChromeEvent() {}
}
