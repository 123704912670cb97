package svga

/** The SVGA player's drawable under the name CartoonGuideDialog imports. */
typealias SvgaDrawable = com.opensource.svgaplayer.SVGADrawable
