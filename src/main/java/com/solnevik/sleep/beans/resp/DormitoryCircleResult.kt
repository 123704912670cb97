/*
 * Models a dormitory chat-circle response decoded with kotlinx.serialization: a blacklist status
 * plus a list of chat messages. Each message may hold a JSON string in extraData, decoded on every
 * access through NetHelper.json into ExtraData, whose comma-separated margin and stretch strings
 * become integer lists. Decoding failures go to NetHelper.handleError.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
data class DormitoryCircleResult(
    val blacklistStatus: Int = 0,
    val chatData: List<ChatData>? = null
) {
    /**
     * Only exactly 1 means blacklisted; the default 0 or any other value does not.
     */
    val isBlacked get() = blacklistStatus == 1

    @Serializable
    data class ChatData(
        val id: Long? = null,
        val userId: String = "",
        val nickName: String? = null,
        val headimgurl: String? = null,
        val content: String? = null,
        val contentType: Int = 0,
        val isMine: Boolean? = null,
        val createTime: String? = null,
        val createTimeStr: String? = null,
        val pictureFrame: String? = null,
        val chatBoxPicture: String? = null,
        val extraData: String? = null,
        val isSys: Boolean? = false,
        val titlePicture: String? = null,
        val isRead: Boolean =false
    ) {
        /**
         * A contentType of 2 marks a good-night message.
         */
        val isGoodNight get() = contentType == 2

        // Decodes the JSON held in extraData; null when it is missing or cannot be parsed.
        val parsedExtraData: ExtraData?
            get() {
                val str = extraData ?: return null
                if (str.isEmpty()) {
                    return null
                } else {
                    return try {
                        NetHelper.json.decodeFromString<ExtraData>(str)
                    } catch (e: Throwable) {
                        NetHelper.handleError(e, true)
                        null
                    }
                }
            }
    }

    @Serializable
    data class ExtraData(
        val margin: String?,
        val stretch: String?,
        val textColor: String?,
    ) {
        /**
         * "4,8" yields [4, 8]; each piece must be a plain integer for toInt to succeed.
         */
        val marginValues: List<Int>
            get() = if (margin.isNullOrEmpty()) emptyList() else margin.split(",").map { it.toInt() }
        /**
         * Parsed the same way as margin.
         */
        val stretchValues: List<Int>
            get() = if (stretch.isNullOrEmpty()) emptyList() else stretch.split(",").map { it.toInt() }
    }
}
