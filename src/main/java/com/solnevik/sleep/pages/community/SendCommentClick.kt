/*
 * Sends the typed text and an image string as a comment. Without a reply target it posts a
 * top-level comment through the activity. With one it calls the reply API on the IO dispatcher
 * under a loading indicator. It then inserts the returned reply at the head of the selected
 * comment's secondary list and redraws only that row.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

/**
 * 发送评论点击事件，有回复对象时回复该评论
 */
class SendCommentClick(private val activity: PostDetailActivity, private val content: String) : (String) -> Unit {
    override fun invoke(img: String) {
        val reply = activity.replyTarget
        if (reply == null) {
            val binding = PostCommentBody(activity.postId, content, img)
            launchWithLoadingActivity(activity) { activity.postComment(binding) }
            return
        }
        val binding = ReplyCommentBody(reply, content, img)
        launchWithLoadingActivity(activity) {
            val response = withContext(Dispatchers.IO) { ApiHelper.communityApi.replyComment(binding) }

            // The phone-binding check runs before the generic failure check, so that case shows
            // the binding prompt instead of a toast.
            if (response.needBindPhone()) {
                BindPhoneTipDialog.show(activity.supportFragmentManager)
                return@launchWithLoadingActivity
            }
            if (response.isFailure()) {
                ViewUtils.showToast(response.msg)
                return@launchWithLoadingActivity
            }
            val commentList = activity.commentList
            val unitPosition = commentList.indexOf(activity.commentData!!)
            KeyboardUtils.hideSoftInput(activity.binding.etComment)
            // The keyboard is hidden even when the selected comment is no longer in the list; in
            // that case nothing else changes.
            if (unitPosition < 0) return@launchWithLoadingActivity
            val comment = response.data!!
            (activity.commentData?.secondaryComments as? MutableList)?.add(0, comment)
            activity.commentAdapter.notifyItemChanged(unitPosition)
            activity.resetCommentInput()
        }
    }
}
