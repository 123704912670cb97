/*
 * Reply action from the comment dialog; posts a runnable for this comment on the root view after
 * 100 ms.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.resp.PostCommentResult
import community.PostReplyHintRunnable

/**
 * [showReplyDialog] 的回复点击事件
 */
class ShowReplyDialogPostAction(
    private val activity: PostDetailActivity,
    private val item: PostCommentResult.DetailsData
) : () -> Unit {
    override fun invoke() {
        activity.binding.root.postDelayed(PostReplyHintRunnable(activity, item), 100)
    }

}
