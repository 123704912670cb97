/*
 * Delete action from a comment's dialog. After confirmation it deletes the comment by id. On
 * success it removes the row at the position captured when this action was built.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper

/**
 * [showReplyDialog] 的删除点击事件
 */
class ShowReplyDialogDeleteAction(
    private val activity: PostDetailActivity,
    private val item: PostCommentResult.DetailsData,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.showDelConfirmDialog {
            val id = item.id ?: return@showDelConfirmDialog
            // A null or empty id skips the request without any message.
            if (id.isEmpty()) return@showDelConfirmDialog
            val request = IdBody(id)
            launchWithLoadingActivity(activity) {
                //删除评论
                if (NetHelper.deleteComment(request.id)) {
                    // The list and the adapter are updated with the same index so adapter
                    // positions stay consistent.
                    activity.commentList.removeAt(position)
                    activity.commentAdapter.notifyItemRemoved(position)
                }
            }
        }
    }
}
