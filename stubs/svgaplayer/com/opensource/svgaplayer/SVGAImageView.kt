// Stand-in for the SVGA player (not served), which is not rebuilt: an image view that plays no
// animation. Starting one finishes it at once, and the callback is told.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // callers also call setCallback (the function below), so the JVM setter is renamed
    @set:JvmName("assignCallback")
    var callback: SVGACallback? = null

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    /** Always false: the animations have no frames to play. */
    var isAnimating: Boolean = false
        private set

    fun startAnimation() {
        post { callback?.onFinished() }
    }

    fun pauseAnimation() {
        callback?.onPause()
    }

    fun stopAnimation() = stopAnimation(false)

    fun stopAnimation(clear: Boolean) {
        if (clear) setImageDrawable(null)
    }

    /** Starts the animation. */
    fun e() = startAnimation()

    /** Whether it is playing, under the short name callers read. */
    val b: Boolean get() = isAnimating

    /** Stops the animation and clears it. */
    fun d() = stopAnimation(true)
}
