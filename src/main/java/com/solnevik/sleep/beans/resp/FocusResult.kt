/*
 * Holds the result of a focus session as decoded by kotlinx.serialization. Every field has a
 * default, so keys missing from the input decode to zero, an empty string, an empty list or false.
 * The status getters below derive the outcome from operationType alone.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class FocusResult(
    val operationType: Int = 0,//状态类型 目前是 2成功
    val status: Int = 0,
    val id: Int = 0,
    val planSeconds: Int = 0,
    val sleepSeconds: Int = 0,
    val startTime: String = "",
    val endTime: String = "",
    val reward: List<Reward> = emptyList(),
    val sleepPatterns: Int = 0,
    val tomatoNum: Int = 0,
    val succTomatoNum: Int = 0,
    val rewardIsFull: Boolean = false,
) {
    @Serializable
    data class Reward(
        val name: String = "",
        val num: Int = 0,
        val picture: String = "",
    ) {
        // 不参与 equals/hashCode/toString，但会被序列化
        var operationType: Int = 0

        var rewardIsFull: Boolean = false
    }

    /**
     * 是否成功
     */
    val isSuccess: Boolean get() {
        // Each status getter tests one code, so at most one of them is true, and a code outside 2
        // to 5, such as the default 0, leaves all four false.
        return operationType == 2
    }

    /**
     * 是否失败
     */
    val isFail: Boolean get() {
        return operationType == 3
    }


    /**
     * 是否超时
     */
    val isOverTime: Boolean get() {
        return operationType == 4
    }

    /**
     * 是否取消
     */
    val isCancel: Boolean get() {
        return operationType == 5
    }
}
