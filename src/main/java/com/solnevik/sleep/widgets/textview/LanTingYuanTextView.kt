/*
 * Text view whose only change is passing itself to FontHelper.setLtyNumTypeface once, while it is
 * being built.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.helpers.FontHelper

class LanTingYuanTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        FontHelper.setLtyNumTypeface(this)
    }
}
