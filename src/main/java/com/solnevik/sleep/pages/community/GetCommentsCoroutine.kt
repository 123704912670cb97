/*
 * Fetches comments for the current post using postId, commentPage and topId, then switches the
 * state adapter between the empty and content views and fills the comment adapter. Each successful
 * non-empty fetch adds one to commentPage. When showCommentDetailLazy is true and topId is set, it
 * opens that comment's detail screen once and then clears topId.
 */
package com.solnevik.sleep.pages.community

import app.binding.ProfileBinding
import app.util.ViewUtils
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class GetCommentsCoroutine(val activity: PostDetailActivity) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            val postId = activity.postId
            val page = activity.commentPage
            val topId = activity.topId
            ApiHelper.communityApi.getPostCommentsList(postId, page, topId = topId)
        }
        val binding = activity.binding
        // Refresh ends before the result is checked, so the spinner also stops when the request
        // fails.
        binding.refreshLayout.finishRefresh() // 结束刷新状态
        if (result.isFailure()) {
            // 获取数据错误
            ViewUtils.toast(result.msg)
            return
        }
        val list = result.data?.detailsData ?: emptyList()
        if (list.isEmpty()) {
            // 空页面
            activity.stateAdapterLazy.value.also {
                it.state = "TYPE_STATE_EMPTY"
                it.notifyDataSetChanged()
            }
            return
        }
        // 有数据
        activity.stateAdapterLazy.value.also {
            it.state = "TYPE_STATE_CONTENT"
            it.notifyDataSetChanged()
        }

        // The list is cleared before adding, so it holds only the page from this fetch.
        activity.commentList.clear() // 刷新 先清空原来的
        activity.commentList.addAll(list)
        activity.commentAdapter.notifyDataSetChanged()
        activity.commentPage++
        if (activity.showCommentDetailLazy.value) {
            // 显示评论详情
            activity.topId?.let {
                CommentDetailActivity.Launcher.start(activity.baseActivity, it, activity.detailData)
                // Clearing topId stops the detail screen opening again and leaves later fetches
                // without it.
                activity.topId = null
            }
        }
    }
}
