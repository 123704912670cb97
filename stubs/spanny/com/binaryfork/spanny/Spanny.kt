// Stand-in for Spanny (not served): a spannable string built by appending text with a span.
package com.binaryfork.spanny

import android.text.SpannableStringBuilder
import android.text.Spanned

class Spanny : SpannableStringBuilder() {
    fun append(text: CharSequence, span: Any): Spanny {
        val start = length
        append(text)
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
