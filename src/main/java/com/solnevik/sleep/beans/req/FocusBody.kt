/*
 * Serializable request body for one focus session, holding start and end time strings, planned
 * seconds, a sleep pattern code, and card and type codes taken from the companion constants.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * 正常，强制专注
 */
@Serializable
data class FocusBody(
    //开始时间
    val startTime: String,
    val planSeconds: Int = 0,
    //结束时间
    val endTime: String,
    val sleepPatterns: Int = 0,
    val focusCardType: Int = CARD_TYPE_NONE,
    //专注类型id
    val titleId: Long = 0L,
    //专注类型
    val type: Int
) {
    companion object {
        //专注卡
        const val CARD_TYPE_NONE = 0
        const val CARD_TYPE_USE = 1

        //类型
        const val TYPE_NORMAL = 0
        const val TYPE_FORCE = 1

        /**
         * Count-down is 0 and count-up is 1, while tomato below uses -1, so all three codes stay
         * distinct.
         */
        const val NORMAL_TYPE_COUNT_DOWN = 0
        const val NORMAL_TYPE_COUNT_UP = 1

        const val NORMAL_TYPE_TOMATO = -1
    }
}
