/*
 * A WebView configured at construction with JavaScript, DOM storage, pinch zoom without on-screen
 * controls, a wide viewport, and an extended user agent. The companion's webView slot can hold one
 * shared instance. addTo detaches the view from its current parent before attaching it to a new
 * layout. release detaches the view, stops loading, clears it and destroys it, so the instance
 * cannot be used afterwards.
 */
package com.solnevik.sleep.pages.web.web

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

class NiceWebView(context: Context) : WebView(context) {

    companion object {
        var webView: NiceWebView? = null
    }

    init {
        val webSettings = settings
        webSettings.loadWithOverviewMode = false
        webSettings.saveFormData = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.textZoom = 100
        setInitialScale(100)
        webSettings.loadsImagesAutomatically = true
        // Remote content debugging is turned on only when the app is built as debuggable.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        val userAgentString = webSettings.userAgentString
        // Keeps the system user agent and appends an app token to the end of it.
        webSettings.userAgentString = userAgentString + " SleepHotel-1.6.2"
    }

    fun addTo(layout: ViewGroup) {
        // A view can have only one parent, and addView throws an IllegalStateException if the view
        // is still attached elsewhere.
        if (parent != null) {
            (parent as? ViewGroup)?.removeView(this)
        }
        layout.addView(
            this,
        )
    }

    fun release() {
        val parentView = parent as ViewGroup?
        parentView?.removeView(this)
        stopLoading()
        clearHistory()
        clearView()
        removeAllViews()
        // destroy runs last, after the view has been removed from its parent and cleared.
        destroy()
    }
}
