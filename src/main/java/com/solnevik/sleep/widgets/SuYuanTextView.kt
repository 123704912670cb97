/*
 * Subclass of XLTextView that adds no behaviour; the one-argument constructor passes a null
 * attribute set.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import com.solnevik.sleep.widgets.textview.XLTextView

class SuYuanTextView : XLTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }
}
