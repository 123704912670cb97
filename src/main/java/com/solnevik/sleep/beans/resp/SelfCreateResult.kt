/*
 * Serializable response reusing UserCreateResult.AuthoringData entries, defaulting to an empty
 * list.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SelfCreateResult(
    val authoringData: List<UserCreateResult.AuthoringData> = listOf()
)
