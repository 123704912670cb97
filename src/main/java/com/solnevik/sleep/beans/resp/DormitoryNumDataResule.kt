/*
 * Serializable response wrapping an optional list of PeopleNumData entries, null when the key is
 * absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryNumDataResule(
    val detailsData:List<PeopleNumData>?=null
)
