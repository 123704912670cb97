/*
 * Serializable request body for the end of a tomato session: overall session figures plus a list
 * of stage records whose type uses the codes in the companion object.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * 番茄钟结束请求体
 */
@Serializable
data class EndTomatoBody(
    val startTime: String,
    val endTime: String,
    val titleId: Long,
    val tomatoNum: Int,
    val tomatoSeconds: Int,
    val succTomatoNum: Int,
    val longRest: Int,
    val shortRest: Int,
    val sleepData: List<SleepData>,
) {
    /**
     * Every field has a default, so decoding fills absent keys with zero or an empty string; sort
     * is a var, so it can be set after the record is built.
     */
    @Serializable
    data class SleepData(
        var sort: Int = 0,
        //1：专注，2：短休，3：长休，-1：完成专注，-3：完成番茄钟
        val type: Int = 0,
        val endTime: String = "",
        val startTime: String = "",
        val seconds: Int = 0,
    ) {
        /** The stage under the names TomatoConfig gives it: status is the type, time the end. */
        constructor(status: Int, time: String, beforeTime: String, realDuration: Int) :
            this(type = status, endTime = time, startTime = beforeTime, seconds = realDuration)
    }

    /**
     * Type codes compared against SleepData.type.
     */
    companion object {
        const val TYPE_FOCUS = 1
        const val TYPE_SHORT_REST = 2
        const val TYPE_LONG_REST = 3
        const val TYPE_CAN_FOCUS = -2
        const val TYPE_FOCUS_COMPLETE = -1
        const val TYPE_TOMATO_COMPLETE = -3
    }
}
