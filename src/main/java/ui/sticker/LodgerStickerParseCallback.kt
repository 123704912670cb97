/*
 * Handles an SVGA parse result for a LodgerStickerView. On success it sets an SVGADrawable built
 * from the parsed video on the view and then calls e; on failure it logs svgaUrl.
 */
package ui.sticker

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.widgets.hostel.LodgerStickerView
import app.util.ViewUtils
import com.opensource.svgaplayer.SVGADrawable

class LodgerStickerParseCallback(
    val view: LodgerStickerView,
    val svgaUrl: String,
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.setImageDrawable(SVGADrawable(videoItem))
        view.e()
    }

    override fun onError() {
        ViewUtils.log("parseHttp error -- $svgaUrl")
    }

}
