/*
 * Holds a sleep task result read with kotlinx.serialization. Every property has a default, so
 * missing keys become zero, false, an empty string or an empty list. Nested Planning entries
 * describe stages, and each stage carries highlight spans over its text.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SleepTaskResult(
    val successDays:Int = 0,
    val userNum:Int = 0,
    val startTime:String = "",
    val endTime:String = "",
    val isSmallSleep:Boolean = false,
    val smallSleepSeconds:Int = 0,
    val topLabel:List<String> = emptyList(),
    val planning: List<Planning> = emptyList(),

    /**
     * 1完成。0未完成
     */
    val status:Int = 0
){
    /**
     * True only when status is exactly 1; any other value, including the default 0, reads as
     * unfinished.
     */
    val isFinished: Boolean
        get() = status == 1
    @Serializable
    data class Planning(
       val target: String = "",//目标
       val stageStr:String = "",//阶段名
       val time:String = "",
       val stage:Int = 0,
       val isTarget:Boolean = false,
       val successDays:Int = 0,
       val remainingDays:Int = 0,
       val planStartTime:String = "",
       val planEndTime:String = "",
       val startTime:String = "",
       val endTime:String = "",
       val smallSleepSeconds:String = "",//小睡时长（秒）
       val smallSleepStatus:Int = 0,
       val content:String = "",//内容
       val mainObjective:String = "",//主要目标内容
       val startTimeIntervalSeconds:Int = 0,
       val endTimeIntervalSeconds:Int = 0,
       val contentHighlight:List<Highlight> =  emptyList(),
       val mainObjectiveHighlight:List<Highlight> =  emptyList()
   ) {
        /**
         * Declared in the body, so the data-class equals, hashCode, toString and copy ignore it,
         * and a copy starts unchecked.
         */
        var isChecked:Boolean = false

        /** The checked flag under the name the plan page sets. */
        @set:JvmName("checkedValue") var checked: Boolean
            get() = isChecked
            set(value) { isChecked = value }
        /**
         * Marks length characters from startIndex in content or mainObjective, depending on which
         * list holds it; startIndex 3 with length 4 covers indices 3 to 6.
         */
        @Serializable
        data class Highlight(
            val startIndex:Int = 0,
            val length:Int = 0,
            val color:String = "#FF9BAF"
        )
    }
}
