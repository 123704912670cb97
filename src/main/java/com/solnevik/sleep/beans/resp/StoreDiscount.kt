/*
 * Holds a show flag and optional picture, decodable by kotlinx serialization and also passable
 * between Android components through a hand-written Parcelable implementation.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class StoreDiscount(
    val isShow: Boolean = false,
    val picture: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean goes out as 1 or 0; createFromParcel must read both fields in this same
        // order and treats any nonzero value as true.
        out.writeInt(if (isShow) 1 else 0)
        out.writeString(picture)
    }

    class Creator : Parcelable.Creator<StoreDiscount> {
        override fun createFromParcel(parcel: Parcel): StoreDiscount {
            return StoreDiscount(
                isShow = parcel.readInt() != 0,
                picture = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDiscount> = Creator()
    }

}
