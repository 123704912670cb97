/*
 * Sets the typeface loaded from the fonts/din_bold.otf asset, received through FontHelper's
 * callback.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.helpers.FontHelper

class DinTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        // The typeface is assigned only inside the callback. Until it runs, the view keeps its
        // default typeface.
        FontHelper.getTypeFace(context, "fonts/din_bold.otf") {
           typeface = it
        }
    }
}
