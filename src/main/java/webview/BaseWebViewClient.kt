package webview

import android.webkit.WebViewClient

/** The app's WebView client: the system's behaviour, for pages to override the URL handling. */
open class BaseWebViewClient : WebViewClient()
