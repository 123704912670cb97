package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * 描述：全局拼单弹框返回
 */

@Serializable
data class SpellFloatResult(
    val status: Int? = null,
    val spellOrderData: SpellOrderData? = null
)
