/*
 * A tab strip built on RecyclerView that lists string titles, marks one position as checked and
 * tiles a line image along its bottom edge. The checked row gets checkedRes and a tinted text
 * color, and the other rows get unCheckedRes and white text. Tapping a row calls onItemClick,
 * moves checkedPosition and rebinds every row. bindViewPager2 points onItemClick at the pager's
 * current item and, on each page change, updates checkedPosition and scrolls the strip to that
 * tab.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import extensions.click
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import app.binding.SuYuanTextBinding
import styles.applyTextColor
import app.ui.base.BindingViewHolder

@SuppressLint("NotifyDataSetChanged")
class HandBookIndicator : RecyclerView {
    private val items = arrayListOf<String>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Decoded once at construction, and its width and height set the tile size used in
     * dispatchDraw.
     */
    private val tileBitmap = BitmapFactory.decodeResource(resources, R.drawable.tab_line_my)
    private val tileRect = Rect()

    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Compared against each row's bindingAdapterPosition during binding, so changing it shows only
     * after a rebind.
     */
    var checkedPosition = 0
    var checkedRes = R.drawable.tab_ck_my
    var unCheckedRes = R.drawable.tab_unck_my

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        adapter.register(String::class.java, HandBookItemBinder())
        setAdapter(adapter)
        // Clears the ViewGroup default of skipping its own draw pass, so onDraw is called.
        setWillNotDraw(false)
    }

    // 沿底边平铺线条图片
    override fun dispatchDraw(canvas: Canvas) {
        // Draws tileTotal + 1 tiles to overrun the right edge. For example, width 300 with a 40 px
        // tile gives 300 / 40 + 2 = 9, so 10 tiles cover 0 to 400.
        val tileTotal = width / tileBitmap.width + 2
        val tileTop = height - tileBitmap.height
        val tileBottom = tileTop + tileBitmap.height
        var tileLeft = 0
        repeat(tileTotal + 1) {
            val tileRight = tileLeft + tileBitmap.width
            tileRect.set(tileLeft, tileTop, tileRight, tileBottom)
            canvas.drawBitmap(tileBitmap, null, tileRect, null)
            tileLeft = tileRight
        }
        // The tiles are drawn before the children, so the tab rows paint over the line.
        super.dispatchDraw(canvas)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
    }

    inner class HandBookItemBinder : ViewBindingItemBinder<String, SuYuanTextBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SuYuanTextBinding {
            val view = inflater.inflate(R.layout.su_yuan_text, parent, false)
            val tvItem = ViewBindings.findChildViewById<SuYuanTextView>(view, R.id.tv_item)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_item)
                )
            return SuYuanTextBinding(view as ConstraintLayout, tvItem)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: SuYuanTextBinding,
            item: String
        ) {
            binding.text.text = item as String
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.text.setBackgroundResource(checkedRes)
                binding.text.applyTextColor("#8A92DC")
            } else {
                binding.text.setBackgroundResource(unCheckedRes)
                binding.text.setTextColor(Color.WHITE)
            }
            // Reads bindingAdapterPosition at tap time. onItemClick fires before checkedPosition
            // changes, so the callback still sees the old value in the field.
            holder.itemView.click {
                onItemClick?.invoke(holder.bindingAdapterPosition)
                checkedPosition = holder.bindingAdapterPosition
                // Rebinds every row so the previously checked row also loses its highlight.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** Keeps this strip and the pager on the same page: a tapped tab turns the pager, a turned page checks its tab. */
    fun bindViewPager2(viewPager: androidx.viewpager2.widget.ViewPager2) {
        // Replaces any onItemClick set earlier.
        onItemClick = { viewPager.currentItem = it }
        viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                checkedPosition = position
                adapter.notifyDataSetChanged()
                // Clamps the scroll target to the last row. Page 5 with 3 items scrolls to 2, and
                // with no items the target becomes 0.
                smoothScrollToPosition(position.coerceAtMost((adapter.itemCount - 1).coerceAtLeast(0)))
            }
        })
    }
}
