/*
 * Nap record that decodes from JSON and passes between Android components as a Parcelable; every
 * field except sleepSeconds has a default, so sleepSeconds must always be supplied.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NapResult(
    val id: Long? = null,
    val status: Int? = 1,
    val guestListNum: Int? = null,
    val sleepSeconds: Long?,//入睡时长
    val startTime: String? = null,//午睡开始时刻
    val endTime: String? = null//午睡结束时刻
) : Parcelable
