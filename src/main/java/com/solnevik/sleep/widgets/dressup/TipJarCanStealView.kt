/*
 * An image view with fields for canvas x and y and a zIndex of 1000, so a zIndex-sorted parent
 * such as FigureView draws it after siblings with a smaller zIndex.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solnevik.sleep.widgets.ZIndexable

class TipJarCanStealView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs), ZIndexable{
    var canvasX: Int = 0
    var canvasY: Int = 0
    override var zIndex: Int = 1000

}
