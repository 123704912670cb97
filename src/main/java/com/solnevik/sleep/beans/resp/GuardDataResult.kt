/*
 * Holds a decoded response made of three item lists (cat food, gifts and guard data), built with
 * kotlinx.serialization. Defaults let most missing JSON fields decode as empty or zero. The only
 * mutable fields are num and isUse, so callers can track counts and selection after decoding.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so a response missing one of these keys decodes to an empty list
 * instead of failing.
 */
@Serializable
data class GuardDataResult(
    val catFood: List<CatFood> = listOf(),
    val gift: List<Gift> = listOf(),
    val guardData: List<GuardData> = listOf()
) {
    /**
     * isUse is the only var here, so a caller can mark an entry as in use without copying it.
     */
    @Serializable
    data class GuardData(
        val itmesId: String = "",
        val describe: String = "",
        val exp: Int = 0,
        val height: Int = 0,
        val hunger: Int = 0,
        val id: String = "",
        val isUnlock: Boolean = false,
        val level: Int = 0,
        val levelContent: String = "",
        val lyContent: String = "",
        val materialData: String = "",
        val name: String = "",
        val nextExp: Int = 0,
        val picture: String = "",
        val sort: Int = 0,
        val status: Int = 0,
        val width: Int = 0,
        var isUse: Boolean = false
    )

    /**
     * Unlike CatFood, effectValue has no default, so decoding a gift whose JSON lacks it throws
     * MissingFieldException.
     */
    @Serializable
    data class Gift(
        val describe: String = "",
        val id: Int = 0,
        val isPay: Boolean = false,
        val isUnlock: Boolean = false,
        val isVipItems: Boolean = false,
        val itmesId: String = "",
        val labelPicture: String = "",
        val materialData: String = "",
        val maxNum: Int = 0,
        val name: String = "",
        var num: Int = 0,
        val payNum: Int = 0,
        val payType: Int = 0,
        val picture: String = "",
        val price: Int = 0,
        val sort: Int = 0,
        val unlockLevel: Int = 0,
        val effectValue: Int
    ) {
        /**
         * Lowers num by one but never below zero: 1 becomes 0, and a further call leaves it at 0.
         */
        fun subNum() {
            if (num > 0) {
                num--
            }
        }

    }

    @Serializable
    data class CatFood(
        val describe: String = "",
        val id: Int = 0,
        val isPay: Boolean = false,
        val isUnlock: Boolean = false,
        val isVipItems: Boolean = false,
        val itmesId: String = "",
        val labelPicture: String = "",
        val materialData: String = "",
        val maxNum: Int = 0,
        val name: String = "",
        var num: Int =0,
        val payNum: Int = 0,
        val payType: Int = 0,
        val picture: String = "",
        val price: Int = 0,
        val sort: Int = 0,
        val unlockLevel: Int = 0,
        val effectValue: Int = 0
    ) {
        /**
         * Same decrement with a floor of zero as Gift.subNum, applied to the food count.
         */
        fun subNum() {
            if (num > 0) {
                num--
            }
        }
    }
}
