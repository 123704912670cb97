package com.solnevik.sleep.beans

import kotlinx.serialization.Serializable

/**
 * A 200 status with null data counts as failure for isFailure and isSuccess, but not for
 * respIsFail.
 */
@Serializable
class BaseResult<T>(
    var status: Int = 0,
    var msg: String? = null,
    var data: T? = null,
    var time : Float? = null) {

    fun respIsFail() =  !respIsOk()

    fun respIsOk() =  status == 200

    fun isFailure() = respIsFail() || data == null

    fun isSuccess() = respIsOk() && data != null

    // The same checks and data under the property and getter names some callers use.
    @get:JvmName("isFailureValue")
    val isFailure: Boolean get() = isFailure()

    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = isSuccess()

    @JvmName("dataValue")
    fun getData(): T? = data

    // The checks under the names the "my" page reads: a 200 status, data present, the data itself.
    fun isValid() = respIsOk()

    val isAvailable: Boolean get() = data != null

    fun requireData(): T = data!!

    /** Data present and, where it is a collection, not empty. */
    fun isContainData() = data.let { it != null && (it !is Collection<*> || it.isNotEmpty()) }

    fun needOpenVip() = status == 504

    fun needBindPhone() = status == 505

    fun goldNotEnough() = status == 502

    fun dormitoryGoldNotEnough() = status == 503

    fun catPawNotEnough() = status == 501

    /**
     * Covers statuses 501, 502 and 503; 504 and 505 are checked separately.
     */
    fun coinNotEnough() = catPawNotEnough() || goldNotEnough() || dormitoryGoldNotEnough()

}
