/*
 * Pairs an optional Calendar with an optional time string, both null by default.
 */
package com.solnevik.sleep.beans.item

import java.util.Calendar

data class ChumCircleTimeItem(
    val calendar: Calendar? = null,
    val time: String? = null
)
