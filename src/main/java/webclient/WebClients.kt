// The app's WebView clients under the package the widget help page imports.
package webclient

typealias BaseWebViewClient = webview.BaseWebViewClient

typealias BaseWebChromeClient = webview.BaseWebChromeClient
