package svga

import android.widget.ImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/** Shows the decoded dream-ball animation in the given image view; a failed decode leaves it as it was. */
class DreamBallParseCompletion(private val view: ImageView) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.setImageDrawable(SVGADrawable(videoItem))
    }

    override fun onError() {}
}
