/*
 * Sends a request through lodgerApi that claims one guest award, identified by a QueueIdBody.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun RoomFragment.receiveGuestAwardResult(body: QueueIdBody) =
    ApiHelper.lodgerApi.receiveGuestAward(body)
