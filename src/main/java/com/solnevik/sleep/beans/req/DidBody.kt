/*
 * Serializable body wrapping one required string, did, with no default.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DidBody(val did:String)
