// Stand-in for the SVGA player (not served): told when an animation is paused or has finished.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause() {}
    fun onFinished() {}
}
