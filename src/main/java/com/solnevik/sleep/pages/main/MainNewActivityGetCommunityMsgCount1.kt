/*
 * Fetches community message index data on the IO dispatcher and dismisses loading. On success it
 * sets the badge to commentsNoReadNum plus zanNoReadNum.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callbacks.setUnreadCount as setBadgeCount

internal class MainNewActivityGetCommunityMsgCount1(private val activity: MainNewActivity) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.communityApi.getMyMsgIndexData()
        }
        activity.dismissLoading()
        if (result.isFailure) {
            return
        }
        // For example, 3 unread comments and 4 zan give 7; a failure leaves the badge untouched.
        val count = result.data!!.commentsNoReadNum + result.data!!.zanNoReadNum
        activity.binding.tvCommunityMsgNum.setBadgeCount(count)
    }

}
