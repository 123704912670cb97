/*
 * Holds an item's name, three optional amounts and a vip flag, convertible to a JSONObject.
 */
package com.solnevik.sleep.beans.others

import org.json.JSONObject

data class BuyItem(
    val name: String,
    var coin: Int? = null,
    var mao: Int? = null,
    var zuan: Int? = null,
    val vip: Boolean = false
) {
    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            putOpt("name", name)
            // putOpt skips null values, so unset amounts leave their keys absent.
            putOpt("coin", coin)
            putOpt("mao", mao)
            putOpt("zuan", zuan)
            putOpt("vip", vip)
        }
    }
}
