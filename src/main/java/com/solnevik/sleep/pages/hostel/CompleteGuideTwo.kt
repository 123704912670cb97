/*
 * Reports completion of the second beginner guide to the server. On failure it shows the message
 * and stays. Otherwise it tracks the event, calls pGuide.removeGuide and finishes the activity.
 */
package com.solnevik.sleep.pages.hostel

import extensions.showToast
import com.solnevik.sleep.helpers.TrackHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 告诉服务器完成了新手指引
 *
 */
suspend fun DreamHostelActivity.completeGuideTwo(){
    val result = withContext(Dispatchers.IO) { completeGuideTwoResult() }
    if (result.respIsFail()){
        showToast(result.msg)
        return
    }
    TrackHelper.track("FinishNewGameCourse")
    pGuide.removeGuide()
    finish()
}
