/*
 * Handles an SVGA parse result for a StickerView. On success it sets an SVGADrawable from the
 * video on the view and then calls e; on failure it logs a fixed message.
 */
package ui.sticker

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.widgets.hostel.StickerView
import app.util.ViewUtils
import com.opensource.svgaplayer.SVGADrawable

class StickerSvgaCallback(val view: StickerView) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.setImageDrawable(SVGADrawable(videoItem))
        view.e()
    }

    override fun onError() {
        ViewUtils.log("parserSVGA error")
    }
}
