package svga

import com.opensource.svgaplayer.SVGACallback

/** An SVGA player callback that runs [onFinish] when the animation has finished. */
class SvgaCallback(private val onFinish: () -> Unit) : SVGACallback {
    override fun onFinished() {
        onFinish()
    }
}
