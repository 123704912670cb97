package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.nets.ApiHelper

/**
 * 购买并保存
 *
 */
suspend fun buyAndSaveResult(body: BuyDressUpBody) = ApiHelper.dressUpApi.buyHallDecoration(body)
