/*
 * Shows a notice in three colored spans above a button. The notice hides itself 5000 ms after
 * inflation. Each button click shows it again and restarts the 5000 ms timer. Both paths go
 * through hideTextDelayed, which shares one Runnable, so only the latest hide stays queued.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import span.SpanTextBuilder
import extensions.click
import zindex.ZIndexable

class CanNotProtectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ZIndexable {

    /**
     * 隐藏文字
     */
    private val hideTextRunnable = Runnable { findViewById<TextView>(R.id.tv_text).visibility = View.GONE }

    private fun hideTextDelayed() {
        val tvText = findViewById<TextView>(R.id.tv_text)
        // Hides the text 5000 ms after the latest call; an earlier pending hide is dropped.
        tvText.removeCallbacks(hideTextRunnable)
        tvText.postDelayed(hideTextRunnable, 5000)
    }

    init {
        // Attaches the layout to this FrameLayout. The lookups below and in hideTextRunnable need
        // tv_text and btn_can_not_protect to exist in it.
        LayoutInflater.from(context).inflate(R.layout.layout_cat_can_not_protect, this, true)

        val tvText = findViewById<TextView>(R.id.tv_text)
        val btnCanNotProtect = findViewById<View>(R.id.btn_can_not_protect)

        val spanTextBuilder = SpanTextBuilder()
        spanTextBuilder.append("当前猫咪处于", ForegroundColorSpan(Color.parseColor("#634F44")))
        spanTextBuilder.append("饥饿状态,无法守护,", ForegroundColorSpan(Color.parseColor("#F98686")))
        spanTextBuilder.append("请及时投喂!", ForegroundColorSpan(Color.parseColor("#634F44")))
        tvText.text = spanTextBuilder

        hideTextDelayed()

        btnCanNotProtect.click {
            tvText.visibility = View.VISIBLE
            hideTextDelayed()
        }
    }

    override var zIndex: Int = 1500

    var canvasX: Int = 0

    var canvasY: Int = 0

}
