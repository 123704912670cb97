package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/** The number of unread slip-paper notes. */
@Serializable
data class UnreadNumResult(val unreadNum: Int = 0) {
    /** Compares the count, as a caller that reads the result as a number does. */
    operator fun compareTo(other: Int) = unreadNum.compareTo(other)
}
