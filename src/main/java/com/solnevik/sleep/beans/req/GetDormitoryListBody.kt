/*
 * Serializable dormitory list query body with sleep times, user status, a search string and a row
 * count (default 20).
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class GetDormitoryListBody(
    @Required
    var sleepTime: List<Int>? = null,
    @Required
    var userStatus: Int = 0,
    @Required
    var queryStr: String? = "",
    @Required
    var rows: Int = 20
)
