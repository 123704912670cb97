/*
 * Models the ranking reply as kotlinx.serialization decodes it: the caller's own row and the
 * dormitory's row at the top, then one Data block for all time and one for this month. Each Data
 * block holds three ranked lists, the caller's position in each and a count. Only the nested types
 * are Parcelable; Data gets its parcel code from Parcelize, which relies on UserItem being
 * Parcelable.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The self-discipline rankings: all time and this month, with the user's and dormitory's rows. */
@Serializable
data class RankResult(
    val userData: UserItem? = null,
    val dormitoryData: UserItem? = null,
    val totalData: Data? = null,
    val monthData: Data? = null
) {
    /** One period: consecutive (lx), cumulative (lj) and dormitory (qs) lists with own ranks. */
    @Parcelize
    @Serializable
    data class Data(
        var userData: UserItem? = null,
        var dormitoryData: UserItem? = null,
        val lx: List<UserItem>? = null,
        val lxRanking: Long? = null,
        val lxNum: Int = 0,
        val lj: List<UserItem>? = null,
        val ljRanking: Long? = null,
        val ljNum: Int = 0,
        val qs: List<UserItem>? = null,
        val qsRanking: Long? = null,
        val qsNum: Int = 0
    ) : Parcelable

    /**
     * Parcelled by hand: writeToParcel puts the five strings and then num, and createFromParcel
     * reads them back in that same order into the positional constructor, so a field that is added
     * or moved must change in both places.
     */
    @Serializable
    data class UserItem(
        val userId: String? = null,
        val nickName: String? = null,
        val headImgUrl: String? = null,
        val pictureFrame: String? = null,
        val titlePicture: String? = null,
        val num: Int = 0
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(nickName)
            parcel.writeString(headImgUrl)
            parcel.writeString(pictureFrame)
            parcel.writeString(titlePicture)
            parcel.writeInt(num)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<UserItem> = object : Creator<UserItem> {
                override fun createFromParcel(parcel: Parcel) = UserItem(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt()
                )

                // Gives the platform an array of the requested size for parcelled UserItem arrays,
                // with every slot null.
                override fun newArray(size: Int) = arrayOfNulls<UserItem>(size)
            }
        }
    }
}
