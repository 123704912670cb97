package app.touch

import app.util.ViewUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGADrawable

/**
 * Parses an SVGA source with the given parser and plays it in this view once parsing completes. A
 * call made while the view is already animating is ignored, and a parse error is only logged.
 */
fun SVGAImageView.playSvga(url: String, parser: SVGAParser) {
    if (isAnimating) {
        return
    }
    SVGAParser.f(parser, url, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            setImageDrawable(SVGADrawable(videoItem))
            startAnimation()
        }

        override fun onError() {
            ViewUtils.log("onError")
        }
    })
}
