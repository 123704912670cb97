/*
 * Open base text view that applies the fonts/xl.ttf typeface through FontHelper when it is built.
 * Subclass init blocks run after this one.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.helpers.FontHelper

open class XLTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        FontHelper.setTypeFace(this, "fonts/xl.ttf")
    }
}
