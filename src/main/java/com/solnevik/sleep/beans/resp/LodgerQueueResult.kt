/*
 * Serializable record for one lodger queue entry; only id is required.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, and isShare to false; configName and isShare stay mutable after
 * decoding.
 */
@Serializable
data class LodgerQueueResult(
    val id: Long,
    val name: String? = null,
    val picture: String? = null,
    val useTime: Int? = null,
    val leaveTime: String? = null,
    val goldNum: Int? = null,
    val tipNum: Int? = null,
    val backPicture: String? = null,
    val headPicture: String? = null,
    val materialData: String? = null,
    var configName: String? = null,
    //是否有分享
    var isShare: Boolean? = false

)
