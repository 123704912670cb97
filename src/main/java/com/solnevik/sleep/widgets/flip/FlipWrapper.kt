/*
 * Base class for the card halves. It holds the text, its size and colour, a shared Paint and a
 * clip rectangle, and it redraws whenever any of these changes. Subclasses do the actual drawing
 * in onDraw.
 */
package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.solnevik.sleep.helpers.FontHelper
import density.dpToPx
abstract class FlipWrapper : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        // The 85 is in dp, and setTextSize converts it to pixels, giving 170 px at density 2.
        setTextSize(85F)
        clipChildren = false
        // 加载字体
        FontHelper.getTypeFace(context, "fonts/din_bold.otf") { typeface->
            mPaint.typeface = typeface
            // The font arrives through a callback, so the view redraws once the typeface is set.
            invalidate()
        }
    }

    /**
     * FlipCardView uses this for each of the two phases of a flip, so a full flip lasts 900 ms by
     * default.
     */
    var mDuration = 450L // 动画时长 毫秒

    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val mRect = RectF()

    /**
     * 分割线
     */
    val dividerSize by lazy { dpToPx(5F) / 2 }

    @ColorInt
    var mTextColor = Color.BLACK
        set(value) {
            field = value
            invalidate() // 设置时清除原影并刷新
        }

    var mTextSize = 0F
        set(value) {
            field = value
            invalidate() // 设置时清除原影并刷新
        }

    var text = ""
        set(value) {
            field = value
            invalidate() // 设置时清除原影并刷新
        }


    fun setTextSize(size: Float) {
        mTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size,
            resources.displayMetrics
        )
    }

    fun setTextColor(@ColorInt color: Int) {
        mTextColor = color
    }
}
