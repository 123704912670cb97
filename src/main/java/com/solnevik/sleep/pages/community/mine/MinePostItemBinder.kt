package com.solnevik.sleep.pages.community.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MinePostItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostResult
import community.NineGridAdapter

/**
 * 个人主页的帖子：时间、可见性、内容、图片、音频、评论数和点赞。Every callback is optional; a
 * null one makes its click do nothing. The clicks go through the Mine* actions beside this file.
 */
class MinePostItemBinder : ViewBindingItemBinder<PostResult.DetailsData, MinePostItemBinding>() {
    /** The row: opens the post. */
    var onPostClick: ((PostResult.DetailsData, Int) -> Unit)? = null
    /** The more button: delete, report or visibility. */
    var onItemClick: ((PostResult.DetailsData, Int) -> Unit)? = null
    var onCommentClick: ((PostResult.DetailsData, Int) -> Unit)? = null
    var onLikeClick: ((PostResult.DetailsData, Int, MinePostItemBinding) -> Unit)? = null
    /** An image chosen in the image viewer (to save it). */
    var onLinkClick: ((String) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MinePostItemBinding =
        MinePostItemBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: BindingViewHolder, binding: MinePostItemBinding, item: PostResult.DetailsData) {
        binding.root.setOnClickListener { onPostClick?.invoke(item, holder.bindingAdapterPosition) }
        binding.btnMore.setOnClickListener(MinePostItemClick(this, item, holder))

        binding.tvTime.text = item.fmtTime()
        binding.tvVisible.visibility = if (item.selfVisible == 1) View.VISIBLE else View.GONE
        binding.tvContent.text = item.content

        val images = item.picture ?: emptyList()
        binding.nineGridView.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        binding.nineGridView.adapter = NineGridAdapter(images, MinePostImageLoader).apply {
            itemClickListener = MinePostImageClick(holder, images, this@MinePostItemBinder)
            extraClickListener = MinePostCommentClick(this@MinePostItemBinder, item, holder)
        }

        // Only the first audio entry is shown.
        val audio = item.audio.firstOrNull()
        binding.audioLayout.visibility = if (audio != null) View.VISIBLE else View.GONE
        binding.tvSeconds.text = "%s秒".format(audio?.seconds?.toString() ?: "")
        binding.audioLayout.setOnClickListener(MinePostAudioPlay(audio, binding, item))

        binding.tvCommentNum.text = item.commentNum.toString()
        binding.tvLikeNum.text = item.zanNum.toString()
        binding.ivLike.visibility = View.VISIBLE
        binding.svgLikeView.visibility = View.GONE
        // Both branches set the icon and colour, so a recycled row never keeps another post's state.
        if (item.isZan) {
            binding.ivLike.setImageResource(2131231901)
            binding.tvLikeNum.setTextColor(Color.parseColor("#F69547"))
        } else {
            binding.ivLike.setImageResource(2131231898)
            binding.tvLikeNum.setTextColor(Color.parseColor("#999999"))
        }
        binding.viewLikeNum.setOnClickListener(MinePostLikeClick(this, item, holder, binding))
    }
}
