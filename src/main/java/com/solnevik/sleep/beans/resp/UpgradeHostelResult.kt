/*
 * Carries a hostel upgrade result: the new level, the ceiling and output numbers before and after,
 * and the affected room and guest entries. kotlinx.serialization decodes it, and Parcelable lets
 * Android pass it between components.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload without some keys still decodes, to zero or an empty
 * list.
 */
@Serializable
@Parcelize
data class UpgradeHostelResult(
    val nowLevel: Long = 0L,
    val oldCeilingNum: Long = 0L,
    val oldOutputNum: Long = 0L,
    val nowCeilingNum: Long = 0L,
    val nowOutputNum: Long = 0L,
    val roomData: List<RoomData> = emptyList(),
    val guestData: List<GuestData> = emptyList()
) : Parcelable {

    /**
     * Only id is required when decoding. Name and picture may be null, and so can RoomData's.
     */
    @Serializable
    @Parcelize
    data class GuestData(
        val id: String,
        val name: String?,
        val picture: String?,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class RoomData(
        val id: String,
        val name: String?,
        val picture: String?,
    ) : Parcelable
}
