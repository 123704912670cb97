// Stand-in for RollingText (YY, not served): a text view whose new text rolls in from below.
package com.yy.mobile.rollingtextview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class RollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val roll = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 300L
        addUpdateListener { translationY = height * (it.animatedValue as Float) }
    }

    /** How long a roll runs, in ms. */
    var animationDuration: Long
        get() = roll.duration
        set(value) { roll.duration = value }

    /** The characters a roll may pass through; this stand-in rolls the whole text at once. */
    fun addCharOrder(orderList: Iterable<Char>) {}

    fun addAnimatorListener(listener: Animator.AnimatorListener) {
        roll.addListener(listener)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val changed = text?.toString() != this.text?.toString()
        super.setText(text, type)
        // the animator is made after the first setText of TextView's constructor
        @Suppress("SENSELESS_COMPARISON")
        if (changed && roll != null && isLaidOut) a(roll)
    }

    companion object {
        /** Runs [animator] from its start. */
        @JvmStatic
        fun a(animator: ValueAnimator) {
            animator.cancel()
            animator.start()
        }
    }
}
