/*
 * Serializable dialog payload whose fields all have defaults, so absent keys decode as false,
 * empty or zero.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * 挽留弹窗
 */
@Serializable
data class BackDialog156Result(
    val isShow: Boolean = false,//是否展示
    val isOpen: Boolean = false,//是否开通
    val picture: String = "",//	弹窗图片
    val expirationTime: String = "",//	限定的优惠倒数时间
    val deductionPrice: Double = 0.0,//优惠金额
    val id:Long=0//	弹窗ID
) {
    /**
     * Needs isShow true, isOpen false and a non-empty picture, so isShow true with isOpen true
     * gives false.
     */
    fun canShow():Boolean{
        return isShow&&!isOpen&&picture.isNotEmpty()
    }
}
