/*
 * Sends the batch request that claims a room's guest awards through lodgerApi.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.RoomIdBody
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun RoomFragment.batchReceiveGuestAwardResult(body: RoomIdBody) =
    ApiHelper.lodgerApi.batchReceiveGuestAward(body)
