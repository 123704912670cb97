/*
 * Serializable response with three Int counts, each decoding as zero when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class RerecordSleepCoinResult(
    val recordingNum: Int = 0,
    val recordingTipNum: Int = 0,
    val tipNum: Int = 0,
)
