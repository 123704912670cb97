/*
 * Requests postId's comments at commentPage, which loadMore advances only after a non-empty page.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun PostDetailActivity.fetchLoadMoreResult(): BaseResult<*> {
    return ApiHelper.communityApi.getPostCommentsList(postId, page = commentPage)
}
