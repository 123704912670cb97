/*
 * Event holding an int type code, expected to be one of the two constants below.
 */
package com.solnevik.sleep.beans.event

/**
 * @Description: 录音播放状态
 */
data class PlayRecordEvent(val type: Int) {
    companion object {
        const val TYPE_REC = 1

        const val TYPE_OPT = 2
    }
}
