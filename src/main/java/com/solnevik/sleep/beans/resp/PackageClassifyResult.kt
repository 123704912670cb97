/*
 * Serializable response holding a nullable list of entries, each an id and a name.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PackageClassifyResult(
    val detailsData: List<DetailsData>?=null
) {
    /**
     * Both fields become null when missing.
     */
    @Serializable
    data class DetailsData(
        val id: Long?=null,
        val name: String?=null
    )
}
