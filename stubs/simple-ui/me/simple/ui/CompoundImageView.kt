// Stand-in for simplepeng's ui library (not served): an image view with a checked state that a
// tap toggles. The state is shown through the view's activated state (for state-list images) and,
// with no image, as a filled (checked) or outlined (unchecked) round mark.
package me.simple.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CompoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Checked state. */
    @JvmField
    var b: Boolean = false

    // the setters are renamed on the JVM, where setChecked and setOnCheckedListener are the functions below
    @set:JvmName("assignOnCheckedListener")
    var onCheckedListener: ((CompoundImageView, Boolean) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var autoChecked = true

    init {
        isClickable = true
        // Without auto-check a tap leaves the state alone and hands the listener the current one.
        setOnClickListener { if (autoChecked) setChecked(!b, true) else onCheckedListener?.invoke(this, b) }
        isActivated = b
    }

    @set:JvmName("assignChecked")
    var isChecked: Boolean
        get() = b
        set(value) = setChecked(value)

    fun setChecked(checked: Boolean) = setChecked(checked, false)

    private fun setChecked(checked: Boolean, fromUser: Boolean) {
        if (b == checked) return
        b = checked
        isActivated = checked
        invalidate()
        if (fromUser) onCheckedListener?.invoke(this, checked)
    }

    /** Whether a tap toggles the box itself (the default) or only reports it. */
    fun setAutoChecked(auto: Boolean) {
        autoChecked = auto
    }

    fun setOnCheckedListener(listener: (CompoundImageView, Boolean) -> Unit) {
        onCheckedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable != null) return
        val radius = minOf(width, height) / 2f - 2f
        if (radius <= 0f) return
        paint.color = if (b) Color.parseColor("#6F594C") else Color.parseColor("#C8BFB8")
        paint.style = if (b) Paint.Style.FILL else Paint.Style.STROKE
        paint.strokeWidth = 3f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
