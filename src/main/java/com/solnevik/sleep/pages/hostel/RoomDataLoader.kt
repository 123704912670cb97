/*
 * Fetches hostel room data on the IO dispatcher, stores the entry matching roomId and rebinds the
 * views; a failed result shows its message as a toast and returns.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

internal suspend fun RoomFragment.loadRoomData() {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getHostelApi().getHotelRoomData()
    }
    if (result.isFailure) {
        ViewUtils.showToast(result.msg)
        return
    }
    // If no entry matches or data is null, roomResult becomes null and bindViews still runs.
    val data = result.data?.find { it.id == roomId }
    roomResult = data
    bindViews()
}
