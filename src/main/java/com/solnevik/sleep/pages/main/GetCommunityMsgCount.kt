package com.solnevik.sleep.pages.main

import app.callbacks.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainNew2Activity.getCommunityMsgCount() {
    val result = withContext(Dispatchers.IO) {
        communityMsgCountResult()
    }
    hideLoading()
    if (result.isFailure()) {
        return
    }
    with(binding) {
        ViewBindings.setNumber(
            targetView = tvCommunityMsgNum,
            num = result.data!!.commentsNoReadNum + result.data!!.zanNoReadNum
        )
    }
}
