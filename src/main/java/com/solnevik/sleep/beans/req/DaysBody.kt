/*
 * Serializable request body wrapping a single day count as an Int.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DaysBody(val days:Int)
