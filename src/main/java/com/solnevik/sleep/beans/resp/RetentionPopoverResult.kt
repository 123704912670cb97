/*
 * Serializable popover response; absent flags decode as false and other fields as null, and only
 * isOpen is mutable.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class RetentionPopoverResult(
    val isShow:Boolean = false,
    var isOpen:Boolean = false,
    val deductionPrice:Double? = null,
    val expirationTime:String? = null,
    val id:Long? = null,
)
