package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response missing any key still decodes, and callers must
 * handle null, including a null detailsData list.
 */
@Serializable
data class AvatarBorderResult(
    /**
     * 装饰品列表
     */
    val detailsData: List<DetailsData>? = null
) {
    /**
     * 装饰品信息
     * @param itemsId 装饰品ID
     * @param name 装饰品名称
     * @param picture 装饰品图片
     * @param describe 装饰品描述
     * @param type 装饰品类型
     * @param num 数量
     * @param isUnlock 是否解锁
     * @param overdueType 过期类型
     * @param overdueTime 过期时间
     * @param isUse 是否使用中
     * @param sourceType 来源类型 1:纯会员、2:寝室用品
     * @param labelPicture 标签图片
     * @param materialData 具体数据
     * @param typeId 类型ID（-1: 用户自己的头像）
     * @param img 图片
     * @param isSelect 是否选中
     */
    @Serializable
    data class DetailsData(
        val itemsId: String? = null,
        val name: String? = null,
        val picture: String? = null,
        val describe: String? = null,
        val type: Int? = null,
        val num: Int? = null,
        val isUnlock: Boolean? = null,
        val overdueType: Int? = null,
        val overdueTime: String? = null,
        var isUse: Boolean? = null,
        val sourceType: Int? = null,
        val labelPicture: String? = null,
        val materialData: String? = null,
        val typeId: String? = null,
        val img: String? = null,
        var isSelect: Boolean? = null,
    )

    /**
     * Values for DetailsData.sourceType; a null or any other value matches neither constant.
     */
    companion object {
        const val SOURCE_TYPE_VIP = 1//纯会员
        const val SOURCE_TYPE_DORMITORY = 2//用户宿舍
    }
}
