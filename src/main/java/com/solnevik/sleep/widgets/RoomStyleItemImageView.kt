/*
 * Keeps the measured width from the width spec and sets the height so the image keeps its
 * drawable's aspect ratio.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView

public class RoomStyleItemImageView : RoundedImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val drawable = drawable
        if (drawable != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Integer math: a 400×300 drawable at width 200 gives height 200 × 300 / 400 = 150.
            val height = width * drawable.intrinsicHeight / drawable.intrinsicWidth
            setMeasuredDimension(width, height)
        }
    }
}
