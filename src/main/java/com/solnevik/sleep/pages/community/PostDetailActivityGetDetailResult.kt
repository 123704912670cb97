/*
 * Requests the details of the activity's current postId from the community API.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun PostDetailActivity.fetchDetailResult(): BaseResult<*> {
    return ApiHelper.communityApi.getPostDetails(postId)
}
