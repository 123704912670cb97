/*
 * Edit text that applies the fonts/xl.ttf asset typeface through FontHelper.setTypeFace when it is
 * built.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.solnevik.sleep.helpers.FontHelper

class XLEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        FontHelper.setTypeFace(this, "fonts/xl.ttf")
    }
}
