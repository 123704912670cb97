/*
 * Draws one step of an on-screen guide as an overlay. showStep replaces all children with a copy
 * of the anchor and the step's extra layouts, and tags each child with a positioning mode.
 * onLayout then places each child by that mode. anchorBounds is shared state that showStep writes
 * and onLayout reads, so the layout pass that showStep requests must come after it.
 */
package com.solnevik.sleep.widgets.guide

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.drawToBitmap

class GuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    private val layoutInflaterLazy = lazy {
        LayoutInflater.from(context)
    }
    private val layoutInflater: LayoutInflater by layoutInflaterLazy

    /**
     * The empty click listener makes the overlay clickable, so taps on the mask are consumed here
     * instead of reaching views below; PGuide replaces it with its own listener.
     */
    init {
        // consume clicks so they don't reach the views underneath
        setOnClickListener {
        }
    }

    /**
     * Every child must carry these params, because onLayout casts each child's params to this type
     * and addAnchoredView always installs them; addAnchoredView overwrites the Gravity.TOP
     * default.
     */
    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
        var mode: Int = POSITION_EXTRA

        /**
         * the gravity in the [GuideView]
         */
        var gravity: Int? = Gravity.TOP
    }

    private val windowLocation = intArrayOf(0, 0)
    private val anchorBounds = Rect()


    /**
     * Copies only width and height from any existing params, dropping margins, and adds the view
     * without requesting layout; showStep requests one after all children are in.
     */
    private fun addAnchoredView(view: View, mode: Int, gravity: Int?) {
        val lp = view.layoutParams?.let {
            LayoutParams(it.width, it.height)
        } ?: LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.mode = mode
        lp.gravity = gravity
        addViewInLayout(view, -1, lp, true)
    }

    fun showStep(step: GuideStep) {
        removeAllViews()
        step.anchor?.apply {
            val value = view
            value.getLocationInWindow(windowLocation)
            // These are window coordinates used directly as child coordinates, so they line up
            // only while this view starts at the window origin.
            anchorBounds.set(
                windowLocation[0],
                windowLocation[1],
                windowLocation[0] + value.width,
                windowLocation[1] + value.height
            )

            val anchoredView = if (layoutRes != null) {
                layoutInflater.inflate(layoutRes!!, this@GuideView, false)
            } else {
                // drawToBitmap throws if the anchor has not been laid out; runCatching swallows
                // that and leaves the image empty, and the copied id lets the step listener find
                // the copy by the anchor's id.
                ImageView(context).apply {
                    this.id = value.id
                    this.runCatching {
                        setImageBitmap(value.drawToBitmap())
                    }
                }
            }
            addAnchoredView(anchoredView, POSITION_SELF, null)
        }


        step.extras.forEach {
            val extraView = layoutInflater.inflate(it.layoutRes, this, false)
            // Only extras with a gravity get POSITION_FIX, which keeps the non-null assertion in
            // onLayout from failing.
            if (it.gravity != null) {
                addAnchoredView(extraView, POSITION_FIX, it.gravity)
            } else {
                addAnchoredView(extraView, POSITION_EXTRA, null)
            }

        }
        requestLayout()

        post {
            step.listener?.invoke(this)
        }
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach {
            val lp = it.layoutParams as LayoutParams
            if (lp.mode == POSITION_SELF) {
                it.layout(
                    anchorBounds.left,
                    anchorBounds.top,
                    anchorBounds.right,
                    anchorBounds.bottom
                )
            } else if (lp.mode == POSITION_FIX) {
                val gravity = lp.gravity!!
                val left: Int
                val top: Int
                val right: Int
                val bottom: Int
                // Gravity 0 puts the child's top at the anchor's top at the left edge. Gravity 3
                // ends the child exactly at the anchor's top, so it sits above it. START and END
                // reuse the child's current left, which is zero on first layout, and any other
                // value keeps the current top at the left edge.
                when (gravity) {
                    0 -> {
                        left = ZERO
                        top = anchorBounds.top
                        right = it.measuredWidth
                        bottom = top + it.measuredHeight
                    }
                    3 -> {
                        left = ZERO
                        bottom = anchorBounds.top
                        right = it.measuredWidth
                        top = bottom - it.measuredHeight
                    }
                    Gravity.START -> {
                        left = it.left
                        top = it.top
                        right = left + it.measuredWidth
                        bottom = top + it.measuredHeight
                    }
                    Gravity.END -> {
                        left = it.left
                        top = ZERO
                        right = left + it.measuredWidth
                        bottom = top + it.measuredHeight
                    }
                    else -> {
                        left = ZERO
                        right = left + it.measuredWidth
                        top = it.top
                        bottom = top + it.measuredHeight
                    }
                }
                it.layout(left, top, right, bottom)
            } else {
                it.layout(ZERO, ZERO, it.measuredWidth, it.measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * 根据锚点 位置自适应
         */
        const val POSITION_SELF = 1

        /**
         * 使用固定gravity
         */
        private const val POSITION_FIX = 2

        /**
         * 这个位置就按照默认的来
         */
        const val POSITION_EXTRA = 3

        const val ZERO = 0
    }

}
