/*
 * Serializable decor category holding items whose mutable useNum counts copies in use, changed by
 * the add and remove calls and checked against num by canClick.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DecorResult(
    val typeId: Int,
    val name: String,
    val detailsData: List<DetailsData>
) {
    @Serializable
    data class DetailsData(
        val id: String,
        val name: String?,
        val picture: String?,
        val materialData: String,
        val tipOutputPer: Int?,
        val num: Int,
        var useNum: Int,
        val wide: Float,
        val high: Float,
        val z: Float = 0F
    ) {
        fun addUseNum() {
            useNum++
        }

        fun removeUseNum() {
            // Keeps useNum from going below zero.
            if (useNum <= 0) return
            useNum--
        }

        fun canClick(): Boolean {
            // True while copies remain; for example, num 3 with useNum 2 gives true, and useNum 3
            // gives false.
            return num - useNum > 0
        }
    }
}
