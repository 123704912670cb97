/*
 * Serializable room request body keyed by id; guestData and processingZ may be omitted, decoding
 * to null and false.
 */
package com.solnevik.sleep.beans.req

import com.solnevik.sleep.beans.local.GuestData
import kotlinx.serialization.Serializable

@Serializable
data class SaveRoomBody(
    val id: String,
    val decorationData: String?,
    var guestData:GuestData?=null,
    val processingZ:Boolean=false)
