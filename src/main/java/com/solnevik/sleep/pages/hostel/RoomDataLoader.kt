package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.resp.RoomResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

/**
 * Toasts the message on failure and returns; roomResult and the views keep their previous state.
 */
internal suspend fun RoomFragment.loadRoomData() {
    val result = withContext(Dispatchers.IO) {
        fetchRoomData()
    }
    if (result.isFailure) {
        ViewUtils.showToast(result.msg)
        return
    }
    val data = result.data as RoomResult?
    roomResult = data
    bindViews()
}
