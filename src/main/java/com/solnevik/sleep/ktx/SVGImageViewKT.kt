/*
 * Decodes an SVGA animation from assets and starts it on this view once parsing completes. A call
 * while an animation is running is ignored. A parse failure only shows a debug toast.
 */
package com.solnevik.sleep.ktx

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.helpers.LogHelper

/**
 * 加载asset的svga动画
 * @param path String
 * @param parser SVGAParser
 */
fun SVGAImageView.loadAsset(path: String, parser: SVGAParser = SVGAParser(context)) {
    if (this.isAnimating) {
        return
    }
    parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            LogHelper.debug("onComplete")
            // The drawable must be set before startAnimation so there is content to play.
            this@loadAsset.setImageDrawable(SVGADrawable(videoItem))
            this@loadAsset.startAnimation()
        }

        override fun onError() {
            debugToast("onError")
        }

    })
}
