/*
 * Serializable request body wrapping a single uToken string value.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UTokenBody (val uToken: String)
