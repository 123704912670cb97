/*
 * Open text view that calls ViewBindings.adapt on itself after XLTextView's font setup has run.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.util.AttributeSet
import app.callbacks.ViewBindings

open class XLAdaptTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : XLTextView(context, attrs) {

    init {
        ViewBindings.adapt(this)
    }
}
