package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The signed-in user, as GetUser and the login calls return it. It is kept as JSON under the KV
 * key "user" and passed between pages as "extra_user". Flags that callers read both as a property
 * and as a function (isVip, isPhone, ...) have both forms.
 */
@Parcelize
@Serializable
data class User(
    val id: String = "",
    val token: String? = null,
    var nickName: String? = null,
    var headimgurl: String? = null,
    var sex: Int? = null,
    var lifeStage: Int = 0,
    @get:JvmName("getIsVip") val isVip: Boolean = false,
    @get:JvmName("getIsForeverVip") val isForeverVip: Boolean = false,
    val vipExpirationTime: String? = null,
    val vip_type: Int = 0,
    @get:JvmName("getIsVisitorsLogin") val isVisitorsLogin: Boolean = false,
    @get:JvmName("getIsPhone") var isPhone: Boolean = false,
    val phone: String? = null,
    @get:JvmName("getIsWxOpenId") val isWxOpenId: Boolean = false,
    @get:JvmName("getIsQqOpenId") val isQqOpenId: Boolean = false,
    val zeroGuide: Boolean? = null,
    var oneGuide: Boolean = false,
    var twoGuide: Boolean = false,
    /** End of the new-user offer, "yyyy-MM-dd HH:mm:ss". */
    val newUserTime: String? = null,
    var titlePicture: String? = null,
    val otherTitlePicture: List<String>? = null,
    var pictureFrame: String? = null,
    /** The home screen: 0 classic, 1 scene. */
    var indexStyle: Int = 0,
    var personRecom: Int = 0,
    val level: Long = 0,
    val createTime: String? = null,
    val zanNum: Int = 0,
    val loginType: Int = 0,
    val dataConflict: Boolean? = null,
    /** On a data conflict: the account's data and the data of this device. */
    val oldData: Conflict? = null,
    val newData: Conflict? = null
) : Parcelable {

    fun isVip() = isVip
    fun isForeverVip() = isForeverVip
    fun isVisitorsLogin() = isVisitorsLogin
    fun isPhone() = isPhone
    fun isWxOpenId() = isWxOpenId
    fun isQqOpenId() = isQqOpenId

    /** The names the profile pages show for [sex] and [lifeStage] (as their choice dialogs name them). */
    val sexName: String? get() = when (sex) { 1 -> "男"; 2 -> "女"; else -> null }
    val lifeStageName: String? get() = listOf("小学", "初中", "高中", "大学", "工作", "其他").getOrNull(lifeStage - 1)

    fun canShowGuideOne() = !oneGuide
    fun canShowGuideTwo() = !twoGuide

    /** Both steps of the home guide are done. */
    fun isGuided() = oneGuide && twoGuide

    /** The VIP time left, as the VIP page shows it. */
    fun residueVipTime(): String =
        if (isForeverVip) "永久有效" else "${vipExpirationTime.orEmpty().take(10)}到期"

    /** One side of a data conflict, for the migrate dialog. */
    @Parcelize
    @Serializable
    data class Conflict(
        val id: String = "",
        val level: Long = 0,
        val sleepDays: Int = 0,
        val sleepMaxDays: Int = 0,
        val goldNum: Long = 0,
        val tipNum: Long = 0
    ) : Parcelable
}
