package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.nets.ApiHelper

/**
 * 检查是否可以升级
 *
 */
suspend fun checkUpgradeResult() = ApiHelper.hostelApi.upHotelLevel(NullBody())
