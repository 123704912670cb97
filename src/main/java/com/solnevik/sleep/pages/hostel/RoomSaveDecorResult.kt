/*
 * Sends the room decoration save request through hostelApi and returns its result unchanged.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.req.SaveRoomBody
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun RoomFragment.saveRoomDecorResult(body: SaveRoomBody) =
    ApiHelper.hostelApi.saveRoomDecoration(body)
