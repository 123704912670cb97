/*
 * Edit text that passes itself to FontHelper.setXlTypeface once, while it is being built.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.solnevik.sleep.helpers.FontHelper

class MWEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        FontHelper.setXlTypeface(this)
    }
}
