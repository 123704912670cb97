/*
 * Models a serializable backpack response holding an optional list of item entries, with type
 * codes to compare against each entry's type.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Description:背包返回结果
 *
 */
@Serializable
data class PackageDataResult(val detailsData: List<DetailsData>? = null) {
    /**
     *  401-虚拟道具,501-头像框,601-泡泡
     */
    companion object {
        /**
         * Declared as Long so they compare directly with the nullable Long type field; an entry
         * with a null type matches none of them.
         */
        const val TYPE_PROP = 401L
        const val TYPE_AVATAR_BORDER = 501L
        const val TYPE_BUBBLE = 601L
    }

    /**
     * Every field has a default, so JSON missing any key still decodes; isUse is the only mutable
     * field, and url is the only non-nullable one.
     */
    @Serializable
    data class DetailsData(
        val itemsId: String? = null, //背包道具id
        val name: String? = null,//背包道具名称
        val picture: String? = null,//背包道具图片
        val type: Long? = null,//背包道具类型,
        val num: Int? = null,//背包道具数量
        val overdueType: Int? = null,//逾期类型
        val overdueTime: String? = null,//过期时间，
        var isUse: Boolean? = false,//是否已经使用
        val describe: String? = null,//道具描述
        val url: String = ""//使用道具跳转链接
    )
}
