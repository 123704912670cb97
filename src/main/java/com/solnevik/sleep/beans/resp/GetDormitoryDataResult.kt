package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Description: 宿舍数据结果实例
 */
@Serializable
data class GetDormitoryDataResult(
    val id: String? = null, //宿舍id
    val name: String? = null, //宿舍名字
    val sleepTime: String? = null, //建议入睡时间
    val isPassword: Boolean? = null, //是否设置密码
    val password: String? = null, //密码
    val announcement: String? = null, //宿舍公告
    val label: List<Int>? = null, //标签
    val customLabel: List<String>? = null,//自定义标签
    val selectedCustomLabel: List<String>? = null,
    val userMaxNum: Int = 0, //用户宿舍最大的人数
    val peopleNumData: List<PeopleNumData> = arrayListOf()
)
