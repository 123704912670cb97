/*
 * Loads an image from a path or URL into an SVGAImageView, choosing the loader by the value's
 * prefix and suffix. SVGA files go through the shared SVGAParser and start animating once decoded.
 * GIFs and other images go through Glide. A failed SVGA load is ignored and leaves the current
 * image in place.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * 一个超级ImageView，能够显示图片和GIF
 */
open class SuperImageView : SVGAImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The shared parser gets this view's context here, before any loadUrl call decodes through
        // it.
        SVGAParser.shareParser()
            .init(context = context)
    }

    fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            setImageResource(0)
            return
        }
        // Order matters here. A .svga value not starting with "http" is read from assets, so only
        // http- and https-prefixed .svga values reach the URL branch below.
        if (url.startsWith("http").not() && url.endsWith(".svga")) {
            // 本地assets中的svga
            SVGAParser.shareParser().decodeFromAssets(url, SvgaLoadCallback(url, this))
            return
        }
        if (url.endsWith(".svga")) {
            SVGAParser.shareParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onError() {
                    // 加载失败时不做处理
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    setImageDrawable(SVGADrawable(videoItem))
                    startAnimation()
                }
            })
            return
        }
        if (url.endsWith(".gif")) {
            Glide.with(this).asGif().load(url).into(this)
            return
        }
        Glide.with(this).asDrawable().load(url).into(this)
    }

    /** An svga animation from assets (or a url), played once loaded. */
    fun loadSvga(path: String) = loadUrl(path)

    /**
     * Handles assets the same way the anonymous callback in loadUrl handles URLs: it sets the
     * decoded drawable on the held view and starts playback.
     */
    class SvgaLoadCallback(val url: String, val view: SuperImageView) : SVGAParser.ParseCompletion {
        override fun onError() {
            // 加载失败时不做处理
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setImageDrawable(SVGADrawable(videoItem))
            view.startAnimation()
        }
    }
}
