package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.nets.ApiHelper

/**
 * 切换猫
 */
internal suspend fun DreamHostelActivity.switchCatResult() = ApiHelper.dressUpApi.getAllHallDecoration()
