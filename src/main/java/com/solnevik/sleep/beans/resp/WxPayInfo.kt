/*
 * Holds a set of optional string fields decoded by kotlinx.serialization, with the JSON key
 * package read into pkg because package is a Kotlin keyword.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a key that is absent decodes as null rather than failing.
 */
@Serializable
data class WxPayInfo(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    @SerialName("package")
    val pkg: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null
) {
    /**
     * Prints each field under its property name, so the package value shows as pkg.
     */
    override fun toString(): String =
        "WxPayInfo(" +
        "appid=$appid, " +
        "partnerid=$partnerid, " +
        "prepayid=$prepayid, " +
        "pkg=$pkg, " +
        "noncestr=$noncestr, " +
        "timestamp=$timestamp, " +
        "sign=$sign" +
        ")"
}
