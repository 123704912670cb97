/*
 * Binds one comment notification row by building up to three styled texts with SpanTextBuilder.
 * tvComment always gets an action label, "@你", and the row's own comment. The other two views
 * depend on isCommentPost. For a comment on a post, the quoted post goes into tvContent and
 * tvPostContent is hidden. For a reply, the replied-to comment goes into tvContent and the post
 * into tvPostContent. Wherever a quoted comment or post has pictures, an inline icon and a blue
 * "查看图片" label follow its text. Taps on the reply button, the more button and the avatar go to
 * nullable callbacks set by the owning list.
 */
package com.solnevik.sleep.pages.community.comment

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.CommunityCommentsResult
import app.binding.CommentItemBinding2
import ext.clicks
import ext.gone
import extensions.visible
import app.ui.base.BindingViewHolder
import span.SpanTextBuilder

class CommentsItemBinder : ViewBindingItemBinder<CommunityCommentsResult.DetailsData, CommentItemBinding2>() {
    /**
     * Unset callbacks are skipped through ?.invoke, so their taps do nothing.
     */
    var onMoreClick: ((CommunityCommentsResult.DetailsData, Int) -> Unit)? = null
    var onAvatarClick: ((CommunityCommentsResult.DetailsData) -> Unit)? = null
    var onReplyClick: ((CommunityCommentsResult.DetailsData) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: CommentItemBinding2,
        item: CommunityCommentsResult.DetailsData
    ) {
        binding.tvReply.clicks {
            onReplyClick?.invoke(item)
        }

        binding.ivMore.clicks {
            // The adapter position is read at tap time, not captured at bind time.
            onMoreClick?.invoke(item, holder.bindingAdapterPosition)
        }

        binding.avatarView.setAvatarPaddingEnable(true)
        binding.avatarView.loadAvatar(item.headimgurl, 0, 0)
        binding.avatarView.loadFrame(item.pictureFrame)
        binding.avatarView.clicks {
            onAvatarClick?.invoke(item)
        }

        binding.tvNickName.text = item.nickName
        val nickNameColor = if (item.isVip) {
            Color.parseColor("#EF7E7E")
        } else Color.parseColor("#71594C")
        binding.tvNickName.setTextColor(nickNameColor)
        binding.tvLevel.text = "Lv%s".format(item.level)
        binding.tvTime.text = item.fmtTime()
        binding.tvIp.text = "IP:%s".format(item.ipName)

        // leftSb becomes tvComment, rightSb holds the replied-to comment, and rightSb2 holds the
        // post. All three start empty on every bind.
        val leftSb = SpanTextBuilder()
        val rightSb = SpanTextBuilder()
        val rightSb2 = SpanTextBuilder()

        // The branch decides the action label and which view shows the post.
        if (item.isCommentPost) {
            leftSb.appendSpan("评论", ForegroundColorSpan(Color.parseColor("#452D1F")))

            // tvPostContent is only hidden here and its text is not reset, so it is shown again
            // only by the reply branch, which rewrites it.
            binding.tvPostContent.gone()
            // When postData is null, rightSb2 stays empty and tvContent is cleared.
            item.postData?.let { commentPost ->
                rightSb2.appendSpan(
                    commentPost.nickName,
                    ForegroundColorSpan(Color.parseColor("#77A8FF"))
                )
                // A post by "A" saying "hi" renders as "A:", then a line break, then "hi".
                rightSb2.appendSpan(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                rightSb2.appendText("\n")
                rightSb2.appendSpan(
                    commentPost.content,
                    ForegroundColorSpan(Color.parseColor("#452D1F"))
                )
                // Pictures are marked by a space, an inline drawable centred on the text, and a
                // blue label rather than the images themselves.
                if (commentPost.picture.isNotEmpty()) {
                    rightSb2.appendText(" ")
                    //插入图片
                    val imageSpan =
                        ImageSpan(
                            binding.root.context,
                            2131231551,
                            ImageSpan.ALIGN_CENTER
                        )
                    rightSb2.appendImage(imageSpan)
                    rightSb2.appendSpan(
                        "查看图片",
                        ForegroundColorSpan(Color.parseColor("#77A8FF"))
                    )
                }
            }
            binding.tvContent.text = rightSb2


        } else {
            leftSb.appendSpan("回复", ForegroundColorSpan(Color.parseColor("#452D1F")))

            // Reply rows show the post in tvPostContent below the quoted comment.
            binding.tvPostContent.visible()
            // A reply to "B" saying "ok" renders as "@B:ok"; with null byCommentData, tvContent
            // ends up empty.
            item.byCommentData?.let { replyComment ->
                rightSb.appendSpan("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                rightSb.appendSpan(replyComment.nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
                rightSb.appendSpan(":", ForegroundColorSpan(Color.parseColor("#452D1F")))
                rightSb.appendSpan(
                    replyComment.content,
                    ForegroundColorSpan(Color.parseColor("#452D1F"))
                )
                if (replyComment.picture.isNotEmpty()) {
                    rightSb.appendText(" ")
                    //插入图片
                    val imageSpan =
                        ImageSpan(
                            binding.root.context,
                            2131231551,
                            ImageSpan.ALIGN_CENTER
                        )
                    rightSb.appendImage(imageSpan)
                    rightSb.appendSpan(
                        "查看图片",
                        ForegroundColorSpan(Color.parseColor("#77A8FF"))
                    )
                }
            }


            // The post line here is "@name", a line break, then the content, with no colon after
            // the name.
            item.postData?.let { commentPost ->
                rightSb2.appendSpan("@", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                rightSb2.appendSpan(
                    commentPost.nickName,
                    ForegroundColorSpan(Color.parseColor("#77A8FF"))
                )
                rightSb2.appendText("\n")
                rightSb2.appendSpan(
                    commentPost.content,
                    ForegroundColorSpan(Color.parseColor("#452D1F"))
                )
                if (commentPost.picture.isNotEmpty()) {
                    rightSb2.appendText(" ")
                    //插入图片
                    val imageSpan =
                        ImageSpan(
                            binding.root.context,
                            2131231551,
                            ImageSpan.ALIGN_CENTER
                        )
                    rightSb2.appendImage(imageSpan)
                    rightSb2.appendSpan(
                        "查看图片",
                        ForegroundColorSpan(Color.parseColor("#77A8FF"))
                    )
                }
            }
            // Both views are assigned even when their builders stay empty, which clears text left
            // over from a recycled row.
            binding.tvContent.text = rightSb
            binding.tvPostContent.text = rightSb2
        }

        // After either branch the label gets "@你:" and the comment, so a reply saying "ok" reads
        // "回复@你:ok".
        leftSb.appendSpan(
            "@你",
            ForegroundColorSpan(Color.parseColor("#77A8FF"))
        )
        leftSb.appendSpan(":", ForegroundColorSpan(Color.parseColor("#452D1F")))


        leftSb.appendSpan(
            item.content,
            ForegroundColorSpan(Color.parseColor("#452D1F"))
        )
        // The row's own pictures get the same inline icon and label as quoted content.
        if (item.picture.isNotEmpty()) {
            leftSb.appendText(" ")

            //插入图片
            val imageSpan = ImageSpan(binding.root.context, 2131231551, ImageSpan.ALIGN_CENTER)
            leftSb.appendImage(imageSpan)

            leftSb.appendSpan(
                "查看图片",
                ForegroundColorSpan(Color.parseColor("#77A8FF"))
            )
        }
        binding.tvComment.text = leftSb
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): CommentItemBinding2 {
        // attachToParent is false so the list adds the row itself.
        return CommentItemBinding2.inflate(layoutInflater, parent, false)
    }
}
