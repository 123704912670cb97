/*
 * Horizontally scrollable scene that fits a fixed 1500 by 817 canvas to the screen height, keeping
 * the canvas aspect ratio. Measuring sets the scene's own size, measures the scene children, then
 * sizes each MainSpiritView from its canvas size. Layout runs the default placement first and then
 * moves each spirit to its scaled canvas position. Spirits are added at runtime through
 * addSpiritView, and the companion scrolls the parent to a fixed canvas offset.
 */
package com.solnevik.sleep.widgets.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.core.view.children
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.sleep.widgets.dressup.HallView

class MainSceneView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : HallView(context, attributeSet, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private val screenHeightLazy: Lazy<Int> = lazy { ScreenUtils.getScreenHeight() }

    private val screenHeight: Int get() = screenHeightLazy.value

    init {
        canvasWidth = 1500
        canvasHeight = 817
        isChildrenDrawingOrderEnabled = true
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width ignores widthMeasureSpec; for a screen height of 1080 it is 1080 / 817 * 1500 ≈
        // 1982.9, truncated to 1982.
        val widthF: Float = screenHeight / canvasHeight.toFloat() * canvasWidth.toFloat()
        val width = widthF.toInt()
        // Height takes the spec size whatever its mode.
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)

        // scene
        measureChildren()
        measureInnerChildren(widthMeasureSpec, heightMeasureSpec)

        // custom spirit views
        measureSpiritViews()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // spirits
        children.filterIsInstance<MainSpiritView>().forEach { child ->
            val x: Int = scaleToPx(child.canvasX)
            val y: Int = scaleToPx(child.canvasY)
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }

    fun addSpiritView(layoutId: Int, wide: Int, height: Int, x: Int, y: Int, z: Int, id: String) {
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        val spiritView: MainSpiritView = view as MainSpiritView
        // An empty id leaves the tag unset.
        if (id.isNotEmpty()) {
            spiritView.tag = id
        }
        spiritView.wide = wide
        spiritView.high = height
        spiritView.canvasX = x
        spiritView.canvasY = y
        spiritView.zIndex = z
        addView(spiritView, computeWidth())
        // Makes the new spirit go through measureSpiritViews and onLayout, which give it its size
        // and position.
        requestLayout()
    }

    fun measureSpiritViews() {
        children.filterIsInstance<MainSpiritView>().forEach { child ->
            measureChild(child,
                MeasureSpec.makeMeasureSpec(scaleToPx(child.wide), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(scaleToPx(child.high), MeasureSpec.EXACTLY)
            )
        }
    }


    companion object {
        // Scrolls the enclosing HorizontalScrollView to the scaled canvas offset 365
        @JvmStatic
        fun scrollParentHorizontally(mainSceneView: MainSceneView) {
            // For a screen height of 1080 the offset is 1080 / 817 * 365 ≈ 482.5, truncated to 482
            // pixels.
            val wideF  = mainSceneView.screenHeight / mainSceneView.canvasHeight.toFloat() * 365
            // The safe cast means nothing scrolls when the parent is not a HorizontalScrollView.
            val horizontalScrollView = mainSceneView.parent as? HorizontalScrollView
            horizontalScrollView?.scrollTo(wideF.toInt(), 0)
        }
    }
}
