/*
 * When SVGA parsing completes, wraps the parsed video in an SVGADrawable, sets it on the layout's
 * dreamBall and starts its animation; on failure it only reports a fixed error message.
 */
package animation

import com.opensource.svgaplayer.SVGADrawable
import app.util.ViewUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.widgets.MainLayout

class SvgaLoadCallback(private val layout: MainLayout) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        layout.dreamBall.setImageDrawable(drawable)
        layout.dreamBall.startAnimation()
    }

    override fun onError() {
        ViewUtils.reportError("decodeFromAssets error")
    }

}
