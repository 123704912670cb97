/*
 * Saves a room decoration on the IO dispatcher; on success it may show a success toast, stores the
 * json locally, calls loadDataIfNeeded and then onSuccess.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.SaveRoomBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

internal suspend fun RoomFragment.postRoomDecor(
    showToast: Boolean,
    json: String,
    onSuccess: () -> Unit,
    body: SaveRoomBody
) {
    val result = withContext(Dispatchers.IO) {
        saveRoomDecorResult(body)
    }
    // A failed save shows the server message and never calls onSuccess.
    if (result.respIsFail()) {
        ViewUtils.showToast(result.msg)
        return
    }
    if (showToast) {
        ViewUtils.showToast("保存成功")
    }
    // Updates the cached decoration before the reload and the callback run.
    roomResult?.decorationData = json
    loadDataIfNeeded()
    onSuccess()
}
