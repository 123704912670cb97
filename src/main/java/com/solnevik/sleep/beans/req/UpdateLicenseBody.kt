/*
 * Serializable request body of profile fields; only inviteCode may be null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLicenseBody(
    val headimgurl: String,
    val nickname: String,
    val sex: Int,
    val lifeStage: Int,
    val inviteCode: String?,
)
