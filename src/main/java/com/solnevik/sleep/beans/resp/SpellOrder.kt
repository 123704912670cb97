package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * 描述：是否在拼单中
 */

@Serializable
data class SpellOrder(
    var isOpenSpellOrder: Boolean? = null,
    val openSpellOrderDelay: Long? = 0,
    val status: Int? = null,
    val spellOrderData: SpellOrderData? = null
)
