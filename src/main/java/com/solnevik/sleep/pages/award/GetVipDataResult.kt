/*
 * Thin wrapper that requests VIP data from the award API.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.nets.ApiHelper

internal suspend fun getVipDataResult() = ApiHelper.awardApi.getVipData()
