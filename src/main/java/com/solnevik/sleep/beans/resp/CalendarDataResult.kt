/*
 * Serializable calendar response holding vacation and festival maps, nullable at every nesting
 * level.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so with default Json settings both keys must appear in the
 * decoded input.
 */
@Serializable
data class CalendarDataResult(
    val vacationsData: VacationsData?,
    val festivalData: FestivalData?
) {

    /** 假期情况 */
    @Serializable
    data class VacationsData(val data: Map<String, String>?)

    /** 节日数据 */
    @Serializable
    data class FestivalData(
        val data: Map<
                String,
                Map<String, List<Map<String, String?>?>?>?
                >?
    )
}
