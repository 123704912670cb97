/*
 * Sends a like or unlike for one comment on an IO thread and, only if it succeeds, flips the
 * comment's local like state and redraws its row to match.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color

import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.resp.PostCommentResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import databinding.ItemPostCommentBinding
import extensions.hide
import extensions.invisible
import extensions.show
import extensions.toast
import svga.SvgaCallback

suspend fun PostDetailActivity.commentLike(
    item: PostCommentResult.DetailsData,
    binding: ItemPostCommentBinding,
    body: PostLikeBody
) {
    val resp = withContext(Dispatchers.IO) {
        fetchCommentLikeResult(item, body)
    }
    // On failure only the message is shown, so the item and row keep their last confirmed state.
    if (resp.respIsFail()) {
        resp.msg.toast()
        return
    }
    // isZan still holds the pre-request state, matching the request chosen; zanNum is read after
    // the flip.
    if (item.isZan) {
        item.unlike()
        binding.apply {
            ivLike.show()
            svgLikeView.hide()
            ivLike.setImageResource(R.drawable.icon_post_comment_item_unlike)
            tvLikeNum.setTextColor(Color.parseColor("#999999"))
            tvLikeNum.text = "${item.zanNum}"
        }
    } else {
        item.like()
        binding.apply {
            ivLike.invisible()
            svgLikeView.show()
            svgLikeView.e()
            // The callback restores the static icon and hides the animation view.
            svgLikeView.setCallback(SvgaCallback {
                ivLike.show()
                svgLikeView.hide()
            })
            ivLike.setImageResource(R.drawable.icon_post_comment_item_like)
            tvLikeNum.setTextColor(Color.parseColor("#F69547"))
            tvLikeNum.text = "${item.zanNum}"
        }
    }
}
