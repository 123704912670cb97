/*
 * Mutable holder for a nullable sound path and a minute count defaulting to 1.
 */
package com.solnevik.sleep.beans.local

data class PreviewAlarmBean(
    var soundPath: String? = "",
    var laterMinute: Int = 1,
)
