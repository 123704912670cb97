/*
 * ObjectBox record of one audio clip from a sleep session, classed by one of the type constants
 * below.
 */
package com.solnevik.sleep.beans.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 makes ObjectBox assign a new id on first put.
 */
@Entity
data class SleepAudioEntity(
    @Id var id: Long = 0,
    var userId: String,
    var sleepId: Long,
    var filePath: String,
    var startTime: Long,
    var date: String,
    var type: Int,
    var duration: Int,
) {


    companion object {
        // 打鼾1,梦话语录2,ET对话3
        const val TYPE_SNORING = 1
        const val TYPE_DREAM_TALK = 2
        const val TYPE_ET_TALK = 3
    }
}
