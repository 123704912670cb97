/*
 * Wraps one StickerView with a selection frame and with delete and flip controls for a sticker
 * placed in a room. The entity is fixed at construction. Its isChecked flag decides which controls
 * show, and its px and py, scaled by the room size, decide where updatePosition lays the wrapper
 * out. Deleting posts a DelStickerEvent and removes the wrapper from its parent. Flipping updates
 * both the view and the entity's scaleX, so a later refreshStickerEntity keeps the flip.
 */
package com.solnevik.sleep.widgets.hostel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.DelStickerEvent
import com.solnevik.sleep.beans.local.StickerEntity
import com.solnevik.sleep.helpers.RoomHelper
import density.dp2px
import events.EventBusHelper
import extensions.invisible
import extensions.onClick
import extensions.show
@SuppressLint("ViewConstructor")
class StickerWrapper(context: Context, val entity: StickerEntity) : FrameLayout(context) {

    /**
     * These lazy lookups only work once init has added the inflated layout, and init touches them
     * only after addView.
     */
    private val stickerView by lazy {
        findViewById<StickerView>(R.id.stickerView)
    }

    private val viewChecked by lazy {
        findViewById<View>(R.id.viewChecked)
    }

    private val ivDel by lazy {
        findViewById<View>(R.id.ivDel)
    }
    private val ivFlipHorizontal by lazy {
        findViewById<View>(R.id.ivFlipHorizontal)
    }

    init {

        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_sticker, this, false)
        // Children are not clipped to this wrapper's bounds, so they can draw outside it.
        clipChildren = false
        addView(inflate)
        stickerView.entity = entity
        ivDel.onClick {
            // The event is posted before the wrapper is removed, so listeners receive the entity
            // while the view is still in its parent.
            EventBusHelper.postEvent(DelStickerEvent(entity))
            val paresnt = parent
            (paresnt as? ViewGroup)?.removeView(this)
        }
        ivFlipHorizontal.onClick {
            flipSticker()
        }
        refreshControls()
    }

    fun updatePosition() {
        val roomW = RoomHelper.roomW2
        // Example: a px of 500 in a room 1080 px wide gives 500 * 1080 / 1125 = 480.
        val realX = (entity.px * roomW / 1125).toInt()
        val roomH = RoomHelper.roomH2
        val realY = (entity.py * roomH / 2436).toInt()
        // The box is shifted up by 12 dp in pixels. Its width and height come from the last
        // measure pass, so before measuring they are zero.
        val extra = dp2px(12f).toInt()
        val leftX = realX
        val topY = realY - extra
        val rightX = realX + measuredWidth
        val bottomY = realY + measuredHeight - extra
        layout(leftX, topY, rightX, bottomY)
    }

    fun hideControls() {
        viewChecked.invisible()
        ivDel.invisible()
        // The flip control is hidden as GONE, while the other two only become invisible.
        ivFlipHorizontal.visibility = View.GONE
    }

    fun refreshControls() {
        if (entity.isChecked) {
            viewChecked.show()
            ivDel.show()
            ivFlipHorizontal.visibility = View.VISIBLE
        } else {
            hideControls()
        }
    }

    fun setChecked(value: Boolean) {
        entity.isChecked = value
        refreshControls()
    }

    fun refreshStickerEntity() {
        // Reassigning reruns StickerView's setter, which reapplies the mirroring and reloads src
        // after the entity has changed.
        stickerView.entity = entity
    }

    private fun flipSticker() {
        // The current mirror state is read from the view rather than from the entity.
        val isFlipHorizontal: Boolean = stickerView.scaleX == -1f
        if (isFlipHorizontal) {
            stickerView.scaleX = 1f
            stickerView.entity?.scaleX = 1;
        } else {
            stickerView.scaleX = -1f
            stickerView.entity?.scaleX = -1;
        }
    }


}
