/*
 * Suspend function that returns the community API's getMyMsgIndexData result.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

suspend fun communityMsgCountResult() =
    ApiHelper.getCommunityApi()
        .getMyMsgIndexData()
