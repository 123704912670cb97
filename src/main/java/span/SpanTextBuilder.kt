package span

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * A SpannableStringBuilder that appends a piece of text with the spans given for it.
 */
open class SpanTextBuilder : SpannableStringBuilder() {

    /**
     * Appends [text] and sets every one of [spans] over exactly that text.
     */
    fun appendSpans(text: CharSequence?, vararg spans: Any?): SpanTextBuilder {
        val start = length
        append(text ?: "")
        for (span in spans) {
            if (span != null) {
                setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return this
    }

    fun append(text: CharSequence?, span: Any?): SpanTextBuilder = appendSpans(text, span)

    fun append(text: CharSequence?, span: Any?, span2: Any?): SpanTextBuilder = appendSpans(text, span, span2)

    fun appendSpan(text: CharSequence?, span: Any?): SpanTextBuilder = appendSpans(text, span)

    fun item(text: CharSequence?, span: Any?): SpanTextBuilder = appendSpans(text, span)

    fun appendSpanned(text: CharSequence?, span: Any?): SpanTextBuilder = appendSpans(text, span)

    fun addSpan(text: CharSequence?, span: Any?): SpanTextBuilder = appendSpans(text, span)

    fun appendText(text: CharSequence?): SpanTextBuilder = appendSpans(text)

    /**
     * Appends one character that [span] (an image span) draws over.
     */
    fun appendImage(span: Any?): SpanTextBuilder = appendSpans(" ", span)

    fun appendSpan(span: Any?): SpanTextBuilder = appendImage(span)
}
