/*
 * Code and message of a failed check, carried in UpdateInfoBean.error.
 */
package com.solnevik.updater.beans

import androidx.annotation.Keep

@Keep
data class ErrorMsgBean(
    var code: Int? = 0,
    var message: String? = ""
)
