package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.nets.ApiHelper

/**
 * 告诉服务器完成了新手指引
 *
 */
suspend fun completeGuideTwoResult() = ApiHelper.guideApi.completeTwoGuide(NullBody())
