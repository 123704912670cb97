package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.nets.ApiHelper

/**
 * 获取全部饰品
 *
 */
suspend fun getAllDecorResult() = ApiHelper.dressUpApi.getAllHallDecoration()
