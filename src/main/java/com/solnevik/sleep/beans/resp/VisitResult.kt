/*
 * Serializable visit response with a total count and user entries, both defaulting when missing
 * from input.
 */
package com.solnevik.sleep.beans.resp

@kotlinx.serialization.Serializable
data class VisitResult(
    val totalCount:Int = 0,
    val userData:List<DormitoryMainResult.UserData> = emptyList()
)
