/*
 * Serializable VIP flag plus MyClothesResult.TypeData entries, defaulting to false and an empty
 * list.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BedResult(
    val isVip: Boolean = false,//是否VIP
    val typeData: List<MyClothesResult.TypeData> = listOf(),
)
