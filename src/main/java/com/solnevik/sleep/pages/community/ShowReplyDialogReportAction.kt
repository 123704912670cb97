/*
 * Opens reporting for the chosen comment, flagged as not a post; its id may be null.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.resp.PostCommentResult

/**
 * [showReplyDialog] 的举报点击事件
 */
class ShowReplyDialogReportAction(
    private val activity: PostDetailActivity,
    private val item: PostCommentResult.DetailsData
) : () -> Unit {
    override fun invoke() {
        val id = item.id
        activity.startToReport(id, false)
    }
}
