/*
 * Serializable reply to sending a circle message; status defaults to 1, and the helpers read -2 as
 * rejected content and -1 as phone binding needed.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable
import extensions.showToast
@Serializable
data class SendCircleMsgResult(
    val status: Int = 1,

    val chatData: List<DormitoryCircleResult.ChatData>? = null
) {
    /**
    1. 等于 -1 未绑定手机号
    2. 等于 -2 文本内容不合法
     */
    /**
     * 文本内容不合法
     * status = -2
     */
    fun isContentViolation(): Boolean {
        return status == -2
    }

    /**
     * 未绑定手机号
     */
    fun isNeedBindPhone(): Boolean {
        return status == -1
    }

    /**
     * Shows the toast without checking status itself.
     */
    fun toastContentViolation() {
        showToast("内容含有违规内容,请重新编辑")
    }
}
