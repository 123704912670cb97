/*
 * Serializable upload response where isNotFound is true only if url ends in notfound, a null url
 * giving false, and toastNotFound shows a message that image review failed.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable
import utils.ToastUtils

@Serializable
data class UploadFileResult(
    val url: String?,
    val time: Long? = null
) {
    fun isNotFound(): Boolean {
        return url?.endsWith("notfound") ?: false
    }
    fun toastNotFound(){
        ToastUtils.showToast("图片审核不通过，请删除后重试")
    }
}
