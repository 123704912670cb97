package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/** The Getui client id, bound to the account. */
@Serializable
data class CidBody(val cid: String)
