/*
 * Serializable VIP-gift response holding product name, card picture and optional user info;
 * isGiving reads the status code.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class IsGivingVipResult(
    val status: Int = 0,//赠送vip状态 0：未赠送会员 1：已赠送会员
    val goodsName: String = "",//产品名称
    val picture: String?,//卡片详情图
    val userData: UserData? = null
) {
    /**
     * Only status 1 counts as given; any other value returns false.
     */
    fun isGiving(): Boolean {
        return status == 1
    }

    //用户信息的数据
    @Serializable
    data class UserData(
        val id: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
    )
}
