/*
 * Fetches the next comment page and appends it to the list.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.resp.PostCommentResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import extensions.toast

suspend fun PostDetailActivity.loadMore() {
    val resp = withContext(Dispatchers.IO) {
        fetchLoadMoreResult()
    }
    if (resp.isFailure()) {
        resp.msg.toast()
        binding.refreshLayout.finishLoadMore()
        return
    }
    val detailsData = (resp.data as PostCommentResult?)?.detailsData ?: emptyList()
    // An empty page ends loading with no more data and leaves commentPage unchanged.
    if (detailsData.isEmpty()) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
        return
    }
    binding.refreshLayout.finishLoadMore()
    commentList.addAll(detailsData)
    // The range starts at the old size: 10 existing plus 5 new gives size 15, start 10, count 5.
    commentAdapter.notifyItemRangeInserted(
        commentList.size-detailsData.size,
        detailsData.size
    )
    // The page advances only after a non-empty page, so a failed request retries the same page.
    commentPage++
}
