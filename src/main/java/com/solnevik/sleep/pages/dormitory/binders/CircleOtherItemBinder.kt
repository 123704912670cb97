/*
 * Binds another user's chat entry with avatar, optional medal, nickname and a bubble styled from
 * the item's extra data. It then wires avatar taps and row long presses to the two callback
 * fields. Styling mirrors the own-message binder, but it uses return@let, so the listeners at the
 * end are attached on every path.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import app.binding.ItemCircleOtherBinding
import images.loadBitmap
import app.ui.base.BindingViewHolder
import extensions.hide
import extensions.setOnClick
import extensions.show
import java.nio.ByteBuffer
import java.nio.ByteOrder

class CircleOtherItemBinder(
    private val act: Activity
) : ViewBindingItemBinder<DormitoryCircleResult.ChatData, ItemCircleOtherBinding>() {

    /**
     * Set by the owner and invoked with the bound item when the avatar is tapped. Nothing happens
     * while it is null.
     */
    var onItemClick: ((DormitoryCircleResult.ChatData) -> Unit)? = null
    /**
     * Receives the avatar view as an anchor, the item, and its adapter position at press time.
     */
    var onItemLongClick: ((View, DormitoryCircleResult.ChatData, Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemCircleOtherBinding,
        item: DormitoryCircleResult.ChatData,
    ) {
        binding.ivAvatar.loadAvatar(item.headimgurl)
        binding.ivAvatar.setBorderUrl(item.pictureFrame)
        if (item.titlePicture.isNullOrEmpty()) {
            binding.ivMedal.hide()
            // Clearing the image keeps a recycled row from showing a previous item's medal.
            binding.ivMedal.setImageResource(0)
        } else {
            binding.ivMedal.show()
            binding.ivMedal.load(item.titlePicture)
        }
        binding.nickNameText.text = item.nickName
        binding.tvContent.text = item.content

        item.parsedExtraData?.let { extra ->
            extra.textColor?.let {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as a hex value without the leading #.
                binding.tvContent.setTextColor(Color.parseColor(it))
            }
            val margin = extra.marginValues
            if (margin.isNotEmpty()) {
                // Margins are read as top, left, bottom, right: [4, 8, 4, 12] pads left 8, top 4,
                // right 12, bottom 4.
                binding.tvContent.setPadding(
                    margin[1], margin[0], margin[3], margin[2]
                )
            }
            val stretch = extra.stretchValues
            if (stretch.isEmpty()) {
                binding.tvContent.setBackgroundResource(R.drawable.shape_msg_left)
                // return@let only skips the rest of the styling, so the click listeners below are
                // still set.
                return@let
            }
            val picUrl = item.chatBoxPicture
            if (picUrl.isNullOrEmpty()) {
                binding.tvContent.setBackgroundResource(R.drawable.shape_msg_left)
                return@let
            }
            act.loadBitmap(picUrl) { bitmap ->
                // Nine-patch chunk with one stretchable range per axis and no fixed colors
                val chunk = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder()).apply {
                    put(1.toByte())
                    put(2.toByte())
                    put(2.toByte())
                    put(9.toByte())
                    repeat(7) { putInt(0) }
                    // Stretch indices 1 and 3 are written first, then 0 and 2. The 84-byte size is
                    // 4 bytes plus 20 four-byte ints.
                    putInt(stretch[1])
                    putInt(stretch[3])
                    putInt(stretch[0])
                    putInt(stretch[2])
                    repeat(9) { putInt(1) }
                }.array()
                binding.tvContent.background =
                    NinePatchDrawable(act.resources, bitmap, chunk, Rect(), null)
            }
        } ?: kotlin.run {
            binding.tvContent.setTextColor("#6D574B".toColorInt())
            binding.tvContent.setBackgroundResource(R.drawable.shape_msg_left)
        }
        binding.ivAvatar.setOnClick {
            onItemClick?.invoke(item)
        }
        holder.itemView.setOnLongClickListener {
            // The position is read at press time, so it reflects any moves since binding.
            onItemLongClick?.invoke(binding.ivAvatar, item, holder.bindingAdapterPosition)
            true
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemCircleOtherBinding {
        return ItemCircleOtherBinding.inflate(inflater, parent, false)
    }
}
