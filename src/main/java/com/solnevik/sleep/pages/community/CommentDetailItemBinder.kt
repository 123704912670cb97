/*
 * Binds one secondary comment into a list row and builds that row's view binding by hand.
 * inflateBinding inflates the row layout and resolves its nine child views into a
 * CommentItemBinding, failing on the first missing child. bindItem then casts the generic binding
 * back to CommentItemBinding and fills the avatar, the nickname, the time, IP and level line, the
 * styled text and the optional picture. Tap handling goes to small action objects built anew on
 * every bind, and the like count's handler receives this binder along with the item and holder.
 */
package com.solnevik.sleep.pages.community

import androidx.viewbinding.ViewBindings
import app.ui.base.BindingViewHolder
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.CommentItemBinding
import extensions.dpToPixel
import display.loadRoundImage
import spans.SpanTextBuilder
import androidx.viewbinding.ViewBinding as BaseBinding
import extensions.click
class CommentDetailItemBinder : ViewBindingItemBinder<PostCommentResult.DetailsData.SecondaryComment, androidx.viewbinding.ViewBinding>() {
    /** Called with the comment and its position when its like count is tapped. */
    var onLikeClick: ((PostCommentResult.DetailsData.SecondaryComment, Int) -> Unit)? = null

    override fun bindItem(
        holder: BindingViewHolder,
        binding: BaseBinding,
        item: PostCommentResult.DetailsData.SecondaryComment
    ) {
        // The cast holds because inflateBinding in this class always returns a CommentItemBinding;
        // a binding from any other source would throw ClassCastException here.
        val itemBinding = binding as CommentItemBinding
        val itemData = item as PostCommentResult.DetailsData.SecondaryComment
        itemBinding.avatarView.loadAvatar(
            itemData.headimgurl,
            0,
            0
        )
        itemBinding.avatarView.setBorderUrl(itemData.pictureFrame)
        itemBinding.avatarView.setAvatarPaddingEnable(true)
        itemBinding.tvNickName.text = itemData.nickName
        // VIP authors get a different nickname color, and the choice is made on every bind so a
        // recycled row never keeps the previous author's color.
        val color = if (itemData.isVip)
            Color.parseColor("#EF7E7E")
        else
            Color.parseColor("#71594C")
        itemBinding.tvNickName.setTextColor(
            color
        )
        itemBinding.tvTime.text = itemData.fmtTime()
        itemBinding.tvIp.text = "IP:%s".format(itemData.ipName)
        itemBinding.tvLevel.text = "Lv%s".format(itemData.level)
        itemBinding.tvZanNum.text = itemData.zanNum.toString()
        // The reply prefix and the body go into one builder so their spans keep their order; for a
        // type-3 reply whose byNickName is "X", the text reads as the reply marker, then "@X：",
        // then the content.
        val textBuilder = SpanTextBuilder()
        // Type 3 is a reply to another user, prefixed with the replied nickname
        if (itemData.type == 3) {
            textBuilder.appendSpan(
                "回复", ForegroundColorSpan(Color.parseColor("#452D1F"))
            )
            textBuilder.appendSpan(
                "@${itemData.byNickName}：",
                ForegroundColorSpan(Color.parseColor("#77A8FF"))
            )
        }
        textBuilder.appendSpan(
            itemData.content, ForegroundColorSpan(Color.parseColor("#452D1F"))
        )
        itemBinding.tvContent.text = textBuilder
        // Visibility follows content alone, so a type-3 reply with null or empty content hides the
        // whole view, reply prefix included.
        itemBinding.tvContent.visibility =
            if (!itemData.content.isNullOrEmpty()) View.VISIBLE else View.GONE
        // picture is tested with isNotEmpty, so it is expected to be non-null; an empty picture is
        // still handed to loadRoundImage below, only hidden.
        itemBinding.ivCommentImage.visibility =
            if (itemData.picture.isNotEmpty()) View.VISIBLE else View.GONE
        // The corner radius is 10dp converted to pixels for the row's display, so it scales with
        // screen density.
        itemBinding.ivCommentImage.loadRoundImage(
            itemData.picture, itemBinding.root.dpToPixel(10f).toInt()
        )
        // Both handlers are created on every bind with the current item and holder, so a recycled
        // row acts on the comment it now shows rather than on an earlier one.
        itemBinding.ivCommentImage.click(CommentImageClick(itemData))
        itemBinding.viewLikeNum.click(CommentLikeNumClick(this, itemData, holder))

    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBinding {
        // attachToRoot is false because the list attaches the row itself; parent is passed so the
        // root's layout params are resolved.
        val view = layoutInflater.inflate(2131493266, parent, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var id = 2131296383
        val avatarView = ViewBindings.findChildViewById(view, 2131296383) as SVGAvatarView?
        if (avatarView != null) {
            id = 2131296919
            val ivCommentImage = ViewBindings.findChildViewById(view, 2131296919) as ImageView?
            if (ivCommentImage != null) {
                id = 2131297751
                val tvContent = ViewBindings.findChildViewById(view, 2131297751) as TextView?
                if (tvContent != null) {
                    id = 2131297805
                    val tvIp = ViewBindings.findChildViewById(view, 2131297805) as TextView?
                    if (tvIp != null) {
                        id = 2131297823
                        val tvLevel = ViewBindings.findChildViewById(view, 2131297823) as XLTextView?
                        if (tvLevel != null) {
                            id = 2131297824
                            val tvZanNum = ViewBindings.findChildViewById(view, 2131297824) as XLTextView?
                            if (tvZanNum != null) {
                                id = 2131297851
                                val tvNickName = ViewBindings.findChildViewById(view, 2131297851) as XLTextView?
                                if (tvNickName != null) {
                                    id = 2131297959
                                    val tvTime = ViewBindings.findChildViewById(view, 2131297959) as XLTextView?
                                    if (tvTime != null) {
                                        id = 2131298125
                                        val viewLikeNum =
                                            ViewBindings.findChildViewById(view, 2131298125) as LinearLayoutCompat?
                                        if (viewLikeNum != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with another root type fails here with
                                            // ClassCastException; the views go in the binding
                                            // constructor's order.
                                            return CommentItemBinding(
                                                view as ConstraintLayout, avatarView, ivCommentImage, tvContent,
                                                tvIp, tvLevel, tvZanNum, tvNickName, tvTime, viewLikeNum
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
        // This is reached only after a lookup returned null; id still holds that lookup's id,
        // which is turned into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
