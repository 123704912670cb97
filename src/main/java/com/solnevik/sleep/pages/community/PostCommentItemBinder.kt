/*
 * Binds one top-level comment row of a post from PostCommentResult.DetailsData and sends its taps
 * to four optional callbacks. A tap on the whole row goes to onMenuClick, on the avatar to
 * onLikeClick, on the like area to onCommentAction, and on the sub-comment list's more item to
 * onMoreClick; each does nothing while null. Every bind rewrites all the views, including both
 * like states and both visibilities, because rows are recycled.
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
import app.binding.PostCommentItemBinding
import density.dpToPx
import imaging.loadImage
import views.resetAlpha
import views.setOnClickAction

class PostCommentItemBinder : ViewBindingItemBinder<PostCommentResult.DetailsData, androidx.viewbinding.ViewBinding>() {

    public var onMoreClick: ((PostCommentResult.DetailsData) -> Unit)? =
        null
    /**
     * Receives the item, the position read at tap time and the binding, so the like icon and count
     * can be changed without a rebind.
     */
    public var onCommentAction: ((PostCommentResult.DetailsData, Int, PostCommentItemBinding) -> Unit)? =
        null
    public var onLikeClick: ((PostCommentResult.DetailsData) -> Unit)? =
        null

    /** The row: the reply / delete / report menu. */
    var onMenuClick: ((PostCommentResult.DetailsData, Int) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return PostCommentItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: PostCommentResult.DetailsData) {
        binding as PostCommentItemBinding
        val data = item as PostCommentResult.DetailsData
        binding.avatarView.loadAvatar(
            data.headimgurl, 0, 0
        )
        binding.avatarView.setBorderUrl(data.pictureFrame)
        binding.avatarView.setOnClickAction { onLikeClick?.invoke(data) }
        // The position is read when the row is tapped, so it matches the current layout rather
        // than the layout at bind time.
        binding.root.setOnClickListener { onMenuClick?.invoke(data, holder.layoutPosition) }
        binding.nickname?.text=data.nickName
        val faster = if (data.isVip) Color.parseColor("#EF7E7E") else Color.parseColor("#71594C")
        binding.nickname.setTextColor(faster)
        binding.levelText.text=String.format("Lv%s", data.level)
        binding.timeText.text=data.fmtTime()
        binding.ipText.text=String.format("IP:%s", data.ipName)
        binding.tvContent.visibility= if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text=data.content
        binding.ivCommentImage.visibility= if (data.picture.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivCommentImage.loadImage(data.picture,
            binding.root.dpToPx(10f).toInt())

        binding.ivCommentImage.setOnClickAction {
           data.openPreviews(it.context, it) ;  false}
        binding.tvLikeNum.text=data.zanNum.toString()
        binding.ivLike.resetAlpha()
        if (data.isZan){
            binding.ivLike.setImageResource(R.drawable.icon_larger_like)
            binding.tvLikeNum.setTextColor(Color.parseColor("#F69547"))
        }else{
            binding.ivLike.setImageResource(R.drawable.icon_main_like)
            binding.tvLikeNum.setTextColor(Color.parseColor("#999999"))
        }
        binding.viewLikeNum.setOnClickAction { onCommentAction?.invoke(data, holder.layoutPosition, binding) }
        // A null secondaryComments list is bound as empty, so a reused row drops the previous
        // item's replies.
        binding.subComments.setSubComments(data.secondaryComments?: emptyList())
        // This is reassigned on each bind so that a more tap reports this row's item, not one
        // bound earlier to the same view.
        binding.subComments.onMoreItemClick = { onMoreClick?.invoke(data) }

    }
}
