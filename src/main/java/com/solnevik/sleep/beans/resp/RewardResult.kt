package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Rewards of a guide step, a praise or a sleep: items and the guests that came. */
@Serializable
@Parcelize
data class RewardResult(
    val reward: List<Reward>? = null,
    val guest: List<GuestResult>? = null,
    val isError: Boolean? = null
) : Parcelable {
    @Serializable
    data class Reward(
        val name: String? = null,
        val picture: String? = null,
        val num: Int = 0,
        /** 2 shows the dream-ball icon. */
        var showType: Int = 0,
        /** The count that completes this reward's progress; absent for plain rewards. */
        val maxNum: Int? = null,
        /** The kind of reward, "TIP" or "GOLD" for the inn's coins. */
        val id: String? = null
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(picture)
            parcel.writeInt(num)
            parcel.writeInt(showType)
            parcel.writeValue(maxNum)
            parcel.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Reward> = object : Creator<Reward> {
                override fun createFromParcel(parcel: Parcel) =
                    Reward(
                        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                        parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Reward>(size)
            }
        }
    }
}
