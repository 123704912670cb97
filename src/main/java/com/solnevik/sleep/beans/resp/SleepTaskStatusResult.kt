package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SleepTaskStatusResult(
    //累计坚持参与人数
    val userNum:Int = 0,
    val status:Int = 0,
    val nowStage:Int = 0,
    val totalDays:Int = 0,
    val stageStr:String = ""
) {
    /**
     * Only status 1 counts as joined, so the default 0 reads as not joined.
     */
    val isJoined: Boolean
        get() = status == 1

    /** The stage's name, as the home card reads it. */
    @JvmName("stageStrText")
    fun getStageStr(): String = stageStr
}
