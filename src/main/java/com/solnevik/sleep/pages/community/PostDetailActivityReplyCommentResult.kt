/*
 * Sends a comment reply request in the caller's coroutine context, without switching dispatcher.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.nets.ApiHelper

suspend fun replyCommentResult(body: ReplyCommentBody) =
    ApiHelper.communityApi.replyComment(body)
