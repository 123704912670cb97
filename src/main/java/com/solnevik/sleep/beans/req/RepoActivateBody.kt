/*
 * Kotlinx-serializable request body carrying three nullable device identifier strings.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class RepoActivateBody(
    val IMEI: String?, val OAID: String?, val ANDROIDID: String?
)
