/*
 * Claims all guest awards for a room through the batch request on the IO dispatcher, passes the
 * result to block, then sends a tracking event built from it.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.RoomIdBody
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.helpers.ThinkingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RoomFragment.receiveAll(block: (GuestAwardResult) -> Unit, body: RoomIdBody) {
    val result = withContext(Dispatchers.IO) {
        batchReceiveGuestAwardResult(body)
    }
    // A failed response returns silently, with no toast, no callback and no tracking.
    if (result.respIsFail()) return
    val data = result.data!!
    block(data)
    ThinkingHelper.trackWithTry(trackReceiveAll(data))
}
