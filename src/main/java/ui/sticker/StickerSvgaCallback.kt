package ui.sticker

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.widgets.hostel.StickerView
import app.util.ViewUtils
import u9.d_2

class StickerSvgaCallback(val view: StickerView) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.setImageDrawable(d_2(videoItem))
        view.e()
    }

    /**
     * A parse failure is only logged, without its source, and the view's image is left unchanged.
     */
    override fun onError() {
        ViewUtils.log("parserSVGA error")
    }
}
