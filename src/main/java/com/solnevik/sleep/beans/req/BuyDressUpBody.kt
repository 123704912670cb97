/*
 * Request body for buying dress-ups, where buyIds may be omitted but updateIds must be present.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BuyDressUpBody(
    val buyIds: List<Int>? = null, //购买的装扮id
    val updateIds: List<Int> //更新的装扮id
)
