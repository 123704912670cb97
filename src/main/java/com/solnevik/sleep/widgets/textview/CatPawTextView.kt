/*
 * Single-line, centred text view with a fixed text colour, a 15dp text size, a fixed background
 * image and no font padding, all set once in init.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R
import density.DensityUtils
class CatPawTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setSingleLine(true)
        setMaxLines(1)
        setTextColor(Color.parseColor("#6D574B"))
        // The dp value is converted first and passed as raw pixels. Without COMPLEX_UNIT_PX it
        // would be read as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(this, 15f))
        setBackgroundResource(R.mipmap.ic_cat_paw_font_style)
        setGravity(Gravity.CENTER)
        setIncludeFontPadding(false)
    }
}
