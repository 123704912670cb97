package com.solnevik.sleep.pages.lodger

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.util.ViewUtils

/** Plays the parsed lodger animation in the receive dialog; a failure is only logged. */
class ReceiveLodgerSvgaCallback(private val dialog: ReceiveLodgerDialog) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        dialog.binding.svgaLodger.setImageDrawable(SVGADrawable(videoItem))
        dialog.binding.svgaLodger.startAnimation()
    }

    override fun onError() {
        ViewUtils.log("parserSVGA error")
    }
}
