/*
 * Serializable popup picture response with an optional picture for each of two user groups, each
 * null when absent.
 */
package com.solnevik.sleep.beans.resp

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Description:用户组弹窗图片
 */
@Serializable
@Keep
data class PopPicResult(
    val newUser: Pic? = null, // 组图
    val micropayments: Pic? = null, // 组图
) {
    /**
     * Wraps one optional picture string.
     */
    @Serializable
    @Keep
    data class Pic(
        val picture: String? = null, // 组图
    )
}
