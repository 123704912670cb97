/*
 * Binds the user's own chat entries: avatar, frame, message text and a bubble background.
 * inflateBinding saves the text view's default colors once, and every bind restores them first.
 * Only an item with a chat box picture, extra data and stretch values gets an image bubble; every
 * other path falls back to the fixed drawable.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import app.binding.AvatarTextBinding
import images.loadBitmap
import app.ui.base.BindingViewHolder
import java.nio.ByteBuffer
import java.nio.ByteOrder

class CircleMineItemBinder(
    private val act: Activity
) : ViewBindingItemBinder<DormitoryCircleResult.ChatData, AvatarTextBinding>() {

    /**
     * Taken from the first inflated view and shared by all holders, so a recycled row loses a
     * previous item's custom text color.
     */
    private var defaultTextColors: ColorStateList? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: AvatarTextBinding,
        item: DormitoryCircleResult.ChatData
    ) {
        val context = holder.itemView.context
        binding.ivAvatar.loadAvatar(item.headimgurl)
        binding.ivAvatar.setBorderUrl(item.pictureFrame)
        binding.tvContent.text = item.content ?: ""
        defaultTextColors?.let { binding.tvContent.setTextColor(it) }

        val picUrl = item.chatBoxPicture
        if (picUrl.isNullOrEmpty()) {
            binding.tvContent.setBackgroundResource(R.drawable.shape_circle_mine_name_bg)
            return
        }

        item.parsedExtraData?.let { extra ->
            extra.textColor?.let { binding.tvContent.setTextColor(Color.parseColor(it)) }

            val margin = extra.marginValues
            if (margin.isNotEmpty()) {
                // setPadding takes left, top, right, bottom, so marginValues is read as top, left,
                // bottom, right: [10, 20, 30, 40] gives left 20, top 10, right 40, bottom 30. At
                // least four entries are needed.
                binding.tvContent.setPadding(margin[1], margin[0], margin[3], margin[2])
            }

            val stretch = extra.stretchValues
            if (stretch.isEmpty()) {
                binding.tvContent.setBackgroundResource(R.drawable.shape_circle_mine_name_bg)
                // let is inlined, so this return leaves onBindViewHolder itself.
                return
            }

            act.loadBitmap(picUrl) { bitmap ->
                // Nine-patch chunk with one stretchable range per axis and no fixed colors
                val chunk = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder()).apply {
                    put(1.toByte())
                    put(2.toByte())
                    put(2.toByte())
                    put(9.toByte())
                    repeat(7) { putInt(0) }
                    // Stretch values follow the same order as the margins: indices 1 and 3 are
                    // written before 0 and 2, so four entries are required.
                    putInt(stretch[1])
                    putInt(stretch[3])
                    putInt(stretch[0])
                    putInt(stretch[2])
                    repeat(9) { putInt(1) }
                }.array()
                binding.tvContent.background =
                    NinePatchDrawable(context.resources, bitmap, chunk, Rect(), null)
            }
        } ?: binding.tvContent.setBackgroundResource(R.drawable.shape_circle_mine_name_bg)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AvatarTextBinding {
        return AvatarTextBinding.inflate(inflater, parent, false).also {
            if (defaultTextColors == null) defaultTextColors = it.tvContent.textColors
        }
    }
}
