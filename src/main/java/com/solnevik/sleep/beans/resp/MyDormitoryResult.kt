/*
 * Serializable dormitory response with id, name and a couples flag that defaults to false.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MyDormitoryResult(
    val id: String?,
    val name: String?,
    /**
     * 是否为情侣宿舍
     */
    val isCouples: Boolean=false
)
