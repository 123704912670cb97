/*
 * Serializable response pairing white-noise detail entries with class entries; missing lists
 * decode as empty.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 *@Describe: 白噪音结构
 */
@Serializable
data class FreeChoiceResult(
    val zyxz: List<WhiteNoiseResult.DetailsData> = emptyList(),

    val zyxzClass: List<ZyxzClas> = emptyList()
){
    /**
     * Each class entry needs id, name and sort.
     */
    @Serializable
    data class ZyxzClas(
        val id: Int, val name: String, val sort: Int
    )
}
