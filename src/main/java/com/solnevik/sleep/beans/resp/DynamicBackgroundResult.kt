/*
 * Holds a list of background entries decoded by kotlinx.serialization, each with picture and video
 * strings, a VIP flag, a sort value and a nested colour. Every field has a default, so absent keys
 * still decode, and the nested types are Parcelable so an entry can be passed through Android
 * bundles.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/***
 * @describe 动态背景
 */
@Serializable
data class DynamicBackgroundResult(
    val detailsData: List<DetailsData> = listOf()
) {
    /**
     * The secondary constructor builds a colour-only entry, with every other field left at its
     * default.
     */
    @Serializable
    @Parcelize
    data class DetailsData(
        val id: Int = 0,
        val isVip: Boolean = false,
        val name: String = "默认",
        val picture: String = "",
        val sort: Int = 0,
        val video: String = "",
        val colorJsonData: ColorJsonData = ColorJsonData()
    ) : Parcelable {
        /** The form the background picker builds its plain-colour entry with. */
        constructor(id: Int, ColorJsonData: ColorJsonData) : this(id = id, colorJsonData = ColorJsonData)
    }

    @Serializable
    @Parcelize
    data class ColorJsonData(
        val clockBackgroundColor: String = ""
    ) : Parcelable

    companion object {
        /**
         * This is -1, which differs from the id default of 0.
         */
        const val DEFAULT_ID = -1
    }
}
