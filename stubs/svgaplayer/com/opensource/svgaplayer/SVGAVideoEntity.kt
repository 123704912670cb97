// Stand-in for the SVGA player (not served), which is not rebuilt: a decoded animation, here one
// with no frames.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor(
    /** Where the animation was asked for. */
    val source: String
)
