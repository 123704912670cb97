/*
 * Holds a dormitory record decoded with kotlinx.serialization, carrying its settings, occupancy
 * counts, member list and a display label for its couples flag.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Under default Json settings the input must contain sharePicture, which has no default; every
 * other absent key takes its default.
 */
@Serializable
data class DormitoryInfoResult(
    val id: String? = null,
    val name: String? = null,
    val sleepTime: String? = null,
    val level: Int? = null,
    val announcement: String? = null,
    val labelStr: List<String>? = null,
    val userNowNum: Int? = null,
    val userMaxNum: Int? = null,
    val userData: List<UserData>? = null,
    var isAdmin: Boolean? = false,
    val isPassword: Boolean? = false,  //是否需要密码
    val password: String? = null,
    val isCouples: Boolean = false,
    val sharePicture: String?,
    val active:Int = 0,
) {

    /**
     * Returns 情侣 when isCouples is true and 普通 otherwise.
     */
    fun couplesText():String{
        return if (isCouples) "情侣" else "普通"
    }
    /**
     * Each member entry defaults every field to null, so partial member objects still decode.
     */
    @Serializable
    data class UserData(
        val id: String? = null,
        val nickName: String? = null,
        val headimgurl: String? = null,
        val lastTime: String? = null,
        val isAdmin: Boolean? = null,
        val pictureFrame: String? = null,
        val titlePicture: String? = null,
        val joinTime: String? = null,
    )
}
