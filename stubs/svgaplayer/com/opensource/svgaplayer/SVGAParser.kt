// Stand-in for the SVGA player (not served), which is not rebuilt: decodes nothing. An asset that
// exists, or any URL (nothing is fetched), completes with an empty animation; a missing asset
// reports an error. Completions come on the main thread, after the call returns.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

class SVGAParser(context: Context?) {

    private var context: Context? = context?.applicationContext
    private val main = Handler(Looper.getMainLooper())

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val found = runCatching { context?.assets?.open(name)?.close() != null }.getOrDefault(false)
        main.post { if (found) callback?.onComplete(SVGAVideoEntity(name)) else callback?.onError() }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        main.post { callback?.onComplete(SVGAVideoEntity(url.toString())) }
    }

    @Deprecated("use decodeFromURL")
    fun parse(url: URL, callback: ParseCompletion?) = decodeFromURL(url, callback)

    companion object {
        private val shared = SVGAParser(null)

        @JvmStatic
        fun shareParser() = shared

        /** Decodes the animation at [url]. */
        @JvmStatic
        fun f(parser: SVGAParser, url: String, callback: ParseCompletion?) = parser.decodeFromURL(URL(url), callback)
    }
}
