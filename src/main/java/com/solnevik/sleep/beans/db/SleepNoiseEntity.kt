/*
 * ObjectBox record of one noise measurement, tied to a session by sleepId: peak and mean decibels,
 * audio path, time and duration.
 */
package com.solnevik.sleep.beans.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class SleepNoiseEntity(
    @Id
    var id: Long = 0L,// Long类型主键

    var sleepId: Long,

    var maxDb: Long, //  最大分贝
    var meanDb: Long, // 平均分贝

    var path: String, //音频路径


    // 记录dB时间
    var recordTime: String,
    // 记录时长
    var duration: Int,

)
