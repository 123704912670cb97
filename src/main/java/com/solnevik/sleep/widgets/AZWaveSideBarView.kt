/*
 * Maps a touch's height to one letter by cutting the view into equal bands, keeps that index in
 * selectedIndex for onDraw to colour, and calls the listener only when the index changes. Drawing
 * and touch handling both read letters and selectedIndex, and assigning letters does not redraw by
 * itself.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical bar of index letters: each letter takes an equal share of the height, the selected one is
 * drawn in the accent colour, and touching or dragging over a letter selects it and tells the listener.
 */
class AZWaveSideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnLetterSelectedListener {
        fun onLetterSelected(letter: String)
    }

    var letters: List<String> = ('A'..'Z').map { it.toString() } + "#"
    var selectedIndex = -1
    private var listener: OnLetterSelectedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setOnLetterChangeListener(listener: OnLetterSelectedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == selectedIndex) Color.parseColor("#CA9C72") else Color.parseColor("#6F594C")
            // Adding a third of the text size to the band's middle lowers the baseline so the
            // letter sits near the band's centre; with height 540 and 27 letters each band is 20
            // px, so letter 2 is drawn at 50 plus textSize/3.
            canvas.drawText(letter, width / 2f, itemHeight * i + itemHeight / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // On a 540 px bar with 27 letters, y = 105 gives 105/540*27 = 5.25, so index 5
                // (F); a drag above or below the bar is clamped to the first or last letter.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Only a change of letter redraws and reports, so dragging within one band reports
                // it once; the selection stays after the finger lifts.
                if (index != selectedIndex) {
                    selectedIndex = index
                    invalidate()
                    listener?.onLetterSelected(letters[index])
                }
            }
        }
        // Returning true on ACTION_DOWN keeps the gesture with this view, so the MOVE events keep
        // arriving.
        return true
    }
}
