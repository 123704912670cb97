/*
 * Binds one row of a likes list. inflateBinding builds the row binding by looking up each child
 * view, and onBindViewHolder fills that binding from a CommunityLikeResult.DetailsData. Avatar,
 * name, level, time and IP are set the same way for every item, while isLikePost picks one of two
 * text layouts. A post like hides tvPostContent and puts the post in tvContent; a comment like
 * shows tvPostContent, with the liked comment in tvContent and the post below it.
 */
package com.solnevik.sleep.pages.community.like

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import spans.SpanTextBuilder
import app.binding.CommunityLikeItemBinding
import app.ui.base.BindingViewHolder
import ext.clicks
import extensions.hide
import extensions.show
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.CommunityLikeResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView

@Suppress("SetTextI18n")
class CommunityLikesBinder : ViewBindingItemBinder<CommunityLikeResult.DetailsData, CommunityLikeItemBinding>() {
    /**
     * Read when the avatar is tapped, not at bind time, so it can be assigned after rows are
     * bound; while it is null, avatar taps do nothing.
     */
    var itemClickListener3: ((CommunityLikeResult.DetailsData) -> Unit)? = null
    /**
     * Runs on every bind of a possibly reused row, so every view whose content depends on the item
     * is reassigned here; in the post branch tvPostContent is hidden rather than cleared.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        viewBinding: CommunityLikeItemBinding,
        item: CommunityLikeResult.DetailsData
    ) {
        //头像
        viewBinding.avatarView.let {
            it.avatarPaddingEnable = true
            it.loadAvatar(item.headimgurl, 0, 0)
            it.borderUrl = item.pictureFrame
            it.clicks{
                itemClickListener3?.invoke(item)
            }
        }
        //昵称
        viewBinding.tvNickname.text = item.nickName
        // Set on every bind in both cases, so a reused row never keeps the previous user's VIP
        // color.
        val nameColor = if (item.isVip) Color.parseColor("#EF7E7E") else Color.parseColor("#71594C")
        viewBinding.tvNickname.setTextColor(nameColor)
        //等级
        viewBinding.tvLevel.text = "Lv%s".format(item.level)
        //时间
        viewBinding.tvTime.text = item.fmtTime()
        //ip
        viewBinding.tvIp.text = "IP:%s".format(item.ipName)
        // actionSb always goes to tvAction; postSb goes to tvContent for a post like but to
        // tvPostContent for a comment like, and contentSb is used only for a comment like.
        val actionSb = SpanTextBuilder()
        val contentSb = SpanTextBuilder()
        val postSb = SpanTextBuilder()
        if(item.isLikePost){
            actionSb.appendSpan("赞了你这条帖子", ForegroundColorSpan(Color.parseColor("#452D1F")))
            viewBinding.tvPostContent.hide()
            // With no postData nothing is appended, yet tvContent is still reassigned, so old text
            // from a reused row does not remain.
            item.postData?.let {
                // Builds one line with the name in one color and the colon and text in another,
                // e.g. name A and text hi give A:hi.
                postSb.appendSpan(it.nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                postSb.appendSpan(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                postSb.appendSpan(it.content, ForegroundColorSpan(Color.parseColor("#452D1F")))
            }
            viewBinding.tvContent.text = postSb

        }else{
            actionSb.appendSpan("赞了你这条评论", ForegroundColorSpan(Color.parseColor("#452D1F")))
            viewBinding.tvPostContent.show()
            // The liked comment is shown as @name:content, e.g. @A:hi; a null byCommentData leaves
            // contentSb with nothing appended.
            item.byCommentData?.let {
                contentSb.appendSpan("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                contentSb.appendSpan(it.nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                contentSb.appendSpan(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                contentSb.appendSpan(it.content, ForegroundColorSpan(Color.parseColor("#452D1F")))
            }
            item.postData?.let {
                postSb.appendSpan("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                postSb.appendSpan(it.nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                // Unlike the post-like case, the name and the post text sit on separate lines,
                // e.g. @A with hi on the next line.
                postSb.append("\n")
                postSb.appendSpan(it.content, ForegroundColorSpan(Color.parseColor("#452D1F")))
            }
            viewBinding.tvContent.text = contentSb
            viewBinding.tvPostContent.text = postSb
        }
        viewBinding.tvAction.text = actionSb

    }

    /**
     * Inflated with attachToRoot false, so the view is not added to parent here; a binding is
     * returned only when every looked-up child exists.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CommunityLikeItemBinding {
        val view = layoutInflater.inflate(2131493270, parent, false)
        //逐个查找子 View，缺少任一个时报出其资源名
        var id = 2131296383
        val avatarView: SVGAvatarView? = ViewBindings.findChildViewById(view, id)
        if (avatarView != null) {
            id = 2131296985
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = 2131297026
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131297746
                    val tvAction: TextView? = ViewBindings.findChildViewById(view, id)
                    if (tvAction != null) {
                        id = 2131297751
                        val tvContent: TextView? = ViewBindings.findChildViewById(view, id)
                        if (tvContent != null) {
                            id = 2131297805
                            val tvIp: TextView? = ViewBindings.findChildViewById(view, id)
                            if (tvIp != null) {
                                id = 2131297823
                                val tvLevel: XLTextView? = ViewBindings.findChildViewById(view, id)
                                if (tvLevel != null) {
                                    id = 2131297851
                                    val tvNickname: XLTextView? = ViewBindings.findChildViewById(view, id)
                                    if (tvNickname != null) {
                                        id = 2131297887
                                        val tvPostContent: TextView? = ViewBindings.findChildViewById(view, id)
                                        if (tvPostContent != null) {
                                            id = 2131297959
                                            val tvTime: XLTextView? = ViewBindings.findChildViewById(view, id)
                                            if (tvTime != null) {
                                                // The cast requires the layout's root to be a
                                                // ConstraintLayout, otherwise this line throws
                                                // ClassCastException.
                                                return CommunityLikeItemBinding(
                                                    view as ConstraintLayout, avatarView, tvAction, tvContent, tvIp,
                                                    tvLevel, tvNickname, tvPostContent, tvTime
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that lookup's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
