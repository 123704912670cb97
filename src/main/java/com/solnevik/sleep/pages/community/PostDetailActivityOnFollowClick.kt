/*
 * Toggles following the user in body. The request runs on the IO dispatcher, and the reply decides
 * whether local state changes: a failure only shows its message.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.nets.ApiHelper
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostDetailActivity.onFollowClick(
    item: PostDetailResult.DetailsData,
    body: UserIdBody
) {
    // Unfollow when already following, otherwise follow
    val result = withContext(Dispatchers.IO) {
        if (item.isFocus) {
            ApiHelper.visitApi.cancelFocus(
                body
            )
        } else {
            ApiHelper.visitApi.setFocus(
                body
            )
        }
    }
    if (result.respIsFail()){
        result.msg.toast()
        return
    }else{
        // The flag is flipped only after the server accepts the request, so updateFollowState and
        // postRefreshEvent both see the new value.
        item.isFocus=!item.isFocus
        updateFollowState()
        postRefreshEvent()
    }
}
