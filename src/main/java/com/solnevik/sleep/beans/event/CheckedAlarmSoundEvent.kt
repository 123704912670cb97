package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult

/**
 * Both items are optional and default to null; type carries TYPE_SYSTEM or TYPE_LOCAL.
 */
data class CheckedAlarmSoundEvent(val type: Int, val systemItem: AlarmClockSoundsResult.DetailsData? = null, val localItem: LocalSoundItem? = null) {
    /** A local ringtone picked, under the parameter name the local list passes. */
    constructor(type: Int, item: LocalSoundItem) : this(type, null, item)

    companion object {
        const val TYPE_SYSTEM = 1
        const val TYPE_LOCAL = 2
    }
}
