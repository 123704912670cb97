package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * @description 周报数据
 */
@Serializable
data class DormitoryWeekPaperResult(
    val progress: Long? = null,//当前进度
    val maxProgressUser: String? = null,//最大进度的用户
    val sleepSuccNum: Long? = null,//成功人次
    val sleepFailNum: Long? = null,//失败人次
    val detailsData: List<DetailsData>? = null,//周报用户历史数据详情
) {
    /**
     * @description 周报用户历史数据详情
     */
    @Serializable
    data class DetailsData(
        val week: Int? = null,//第几周
        val time: String = "",//时间段
        val userData: List<UserData>? = null,//用户信息
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; a
         * copy starts unselected. kotlinx.serialization still writes it and reads it when present,
         * otherwise false.
         */
        var isSelected: Boolean = false // 是否被选中

        /**
         * @description 用户信息
         */
        @Serializable
        data class UserData(
            val id: String? = null,//用户id
            val nickName: String? = null,//用户名称
            val headimgurl: String? = null,//用户头像
            val contribution: Int? = null,//贡献量
            val sleepStatus: Int? = null,//睡眠状态
            val pictureFrame: String? = null,//用户头像框
            val titlePicture: String? = null,//用户的头像称号
        )

    }

}
