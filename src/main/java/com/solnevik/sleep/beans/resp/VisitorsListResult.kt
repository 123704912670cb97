/*
 * Deserializable response holding two nullable lists of the same visitor Item type, for the
 * sevenDays and veryEarlyDays groups.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VisitorsListResult(
    val sevenDays: List<Item>?,
    val veryEarlyDays: List<Item>?,
) {
    /**
     * Every field has a default, so an entry missing keys still decodes; isFocus alone is var and
     * can change after decoding.
     */
    @Serializable
    data class Item(
        val id: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        var isFocus: Boolean = false,
        val level: Int = 0,
        val isVip: Boolean = false,
        val isRead: Boolean = false,
        val monthNum: Int = 0,
        val lastVisitTime: String = "",
    )
}
