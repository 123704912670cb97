/*
 * Holds a create-dormitory request as a kotlinx-serializable data class, with every field except
 * isCouples optional.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Decoding fails when isCouples is absent, since it alone lacks a default.
 */
@Serializable
data class CreateDormitoryBody(
    val id: String? = null,
    val name: String? = null,
    val sleepTime: String? = null,
    val isPassword: Boolean = false,
    val password: String? = null,
    val announcement: String? = null,
    val label: List<Long>? = null,
    val customLabel: List<String>? = null,
    val selectedCustomLabel: List<String>? = null,
    val payType: Int? = null,
    val userMaxNum: Int = 0, //"加入寝室人数上限"
    val isCouples: Boolean
)
