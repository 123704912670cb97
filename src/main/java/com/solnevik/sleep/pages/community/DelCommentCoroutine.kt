/*
 * Deletes one comment on the server from an IO thread. On success it removes the comment at the
 * given position from the list and the adapter; on failure it only shows the server message.
 */
package com.solnevik.sleep.pages.community

import app.util.ViewUtils
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class DelCommentCoroutine(
    val activity: PostDetailActivity,
    val position: Int,
    val body: IdBody
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.communityApi.delComment(body)
        }
        if (result.respIsFail()) {
            ViewUtils.toast(result.msg)
            return
        }
        ViewUtils.toast("删除成功")
        // The removal happens before notifyItemRemoved so that the adapter's item count already
        // matches.
        activity.commentList.removeAt(position)
        activity.commentAdapter.notifyItemRemoved(position)
    }
}
