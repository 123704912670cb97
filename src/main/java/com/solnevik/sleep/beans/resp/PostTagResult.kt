/*
 * Serializable response wrapping a nullable list of id-and-name entries.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PostTagResult(
    val detailsData: List<DetailsData>?
){
    @Serializable
    data class DetailsData(
        val id: Long,
        val name: String
    ){
        /**
         * Declared outside the constructor, so data-class equality, hashCode and copy ignore it.
         */
        var isChecked:Boolean=false
    }
}
