/*
 * Guest list response with a total count; both fields are nullable.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class LodgerListResult(
    val totalCount: Int? = 0,
    val detailsData: List<GuestResult>? = emptyList()
)
