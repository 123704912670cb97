/*
 * A guest decoded from JSON by kotlinx.serialization and passed between Android components as a
 * Parcelable. A parcel is read back by position, so writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. The nullable Booleans and the Int go through
 * writeValue and readValue, so a null survives the round trip.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.serialization.Serializable

/** A lodger (guest) of the inn, as rewards and the guest handbook list it. */
@Serializable
data class GuestResult(
    val id: String = "",
    val name: String? = null,
    val picture: String? = null,
    val describe: String? = null,
    val lyContent: String? = null,
    /** The guest's tags. */
    val xg: List<String>? = null,
    /** The SVGA animation url. */
    val materialData: String? = null,
    val isUnlock: Boolean? = null,
    val isShare: Boolean? = null,
    var isRead: Boolean? = null,
    /** The reward type when a guest comes as a reward (301: a lodger). */
    val type: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel field by field; a new field has to go in at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(picture)
        parcel.writeString(describe)
        parcel.writeString(lyContent)
        // A null list is written as a null marker, and createStringArrayList reads it back as
        // null.
        parcel.writeStringList(xg)
        parcel.writeString(materialData)
        parcel.writeValue(isUnlock)
        parcel.writeValue(isShare)
        parcel.writeValue(isRead)
        parcel.writeValue(type)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<GuestResult> = object : Creator<GuestResult> {
            // readValue with the boot class loader returns the boxed Boolean or Integer, or null
            // when null was written.
            override fun createFromParcel(parcel: Parcel) = GuestResult(
                id = parcel.readString() ?: "",
                name = parcel.readString(),
                picture = parcel.readString(),
                describe = parcel.readString(),
                lyContent = parcel.readString(),
                xg = parcel.createStringArrayList(),
                materialData = parcel.readString(),
                isUnlock = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                isShare = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                isRead = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                type = parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<GuestResult>(size)
        }
    }
}
