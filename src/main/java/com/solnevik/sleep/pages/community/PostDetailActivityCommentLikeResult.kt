/*
 * Picks the cancel request when the comment is already liked by isZan, otherwise the set request,
 * sending the same body.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchCommentLikeResult(
    item: PostCommentResult.DetailsData,
    body: PostLikeBody
) = if (item.isZan) {
    ApiHelper.communityApi.postCancelZan(body)
} else {
    ApiHelper.communityApi.postSetZan(body)
}
