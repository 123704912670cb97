/*
 * Fills the header row of a comment detail list from one PostCommentResult.DetailsData: the avatar
 * with its frame, the nickname coloured by VIP status, level, time, IP, text, an optional image
 * and the like state. Like taps are passed to onCommentAction together with the row position and
 * the binding, and do nothing while that callback is null.
 */
package com.solnevik.sleep.pages.community

import app.ui.base.BindingViewHolder
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostCommentResult
import app.binding.CommentDetailTopBinding
import density.dpToPx
import imaging.loadImage
import extensions.setOnClick
import views.setOnClickAction

class CommentDetailTopBinder : ViewBindingItemBinder<PostCommentResult.DetailsData, androidx.viewbinding.ViewBinding>() {

    public var onCommentAction: ((PostCommentResult.DetailsData, Int, CommentDetailTopBinding) -> Unit)? =
        null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return CommentDetailTopBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: PostCommentResult.DetailsData) {
        // The cast relies on inflateBinding returning a CommentDetailTopBinding; the two methods
        // must stay in step.
        binding as CommentDetailTopBinding
        val data = item as PostCommentResult.DetailsData
        // layoutPosition is read when the view is tapped, not when it is bound, so it follows the
        // row if it has moved since.
        binding.viewLikeNum.setOnClick { onCommentAction?.invoke(data, holder.layoutPosition, binding) }
        binding.avatarView.loadAvatar(
            data.headimgurl, 0, 0
        )
        binding.avatarView.setBorderUrl(data.pictureFrame)
        binding.avatarView.setAvatarPaddingEnable(true)
        binding.nickname.text=data.nickName
        binding.timeText.text=data.fmtTime()
        binding.ipText.text=String.format("IP:%s", data.ipName)
        binding.tvLikeNum.text=data.zanNum.toString()
        // Both branches set the icon and the colour because views are reused; setting only one
        // state would leave a liked item's look on later rows.
        if (data.isZan){
            binding.ivLike.setImageResource(R.drawable.icon_larger_like)
            binding.tvLikeNum.setTextColor(Color.parseColor("#F69547"))
        }else{
            binding.ivLike.setImageResource(R.drawable.icon_main_like)
            binding.tvLikeNum.setTextColor(Color.parseColor("#999999"))
        }
        binding.levelText.text=String.format("Lv%s", data.level)
        val faster = if (data.isVip) Color.parseColor("#EF7E7E") else Color.parseColor("#71594C")
        binding.nickname.setTextColor(faster)
        binding.tvContent.text=data.content
        // Content that is null or empty hides the text view.
        binding.tvContent.visibility= if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivCommentImage.visibility= if (data.picture.isNotEmpty()) View.VISIBLE else View.GONE
        // The image is loaded even when picture is empty and the view is hidden; the second
        // argument is 10 dp turned into whole pixels.
        binding.ivCommentImage.loadImage(data.picture,
            binding.root.dpToPx(10f).toInt())
        binding.ivCommentImage.setOnClickAction {
           data.openPreviews(it.context, it) ;  false}
    }
}
