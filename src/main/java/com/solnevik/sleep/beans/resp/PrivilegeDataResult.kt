/*
 * Serializable response carrying a nullable list of entries whose fields all default to null, so
 * JSON missing any of these keys still decodes.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PrivilegeDataResult(
    val detailsData: List<DetailsData>? = null
){
    @Serializable
    data class DetailsData(
        val id: Int? = null,
        val name: String? = null,
        val picture: String? = null,
        val titlePicture: String? = null,
        val describe: String? = null,
        val sort: Int? = null
    ){

    }
}
