/*
 * Serializable request body that carries a single queue id as a Long.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class QueueIdBody(val queueId: Long)
