/*
 * Serializable unread-count response; num has no default, so its key must be present.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryCircleUnReadResult(
    val myDormitoryId:String?=null,
    val num:Int
)
