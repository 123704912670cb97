package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/** The number of unread slip-paper notes. */
@Serializable
data class UnreadNumResult(val unreadNum: Int = 0)
