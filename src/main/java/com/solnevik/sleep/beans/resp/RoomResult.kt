/*
 * Room data that is decoded with kotlinx.serialization and also passed between Android components
 * as a Parcelable, with a nested RoomBonus that works the same way. writeToParcel and the CREATOR
 * readers must handle the fields in the same order. Nullable numbers and the bonus are written
 * with an int presence tag, and the guest list is written as a count followed by its elements.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import com.solnevik.sleep.beans.local.GuestData
import kotlinx.serialization.Serializable

@Serializable
data class RoomResult(
    val id: String,
    val name: String? = "",
    val sort: Int? = 1,
    val materialData: String? = null,
    val picture: String? = null,
    val unlockLevel: Int = 1,
    val isUnlock: Boolean = false,//是否解锁
    var decorationData: String? = null,
    var xg: List<String>? = emptyList(),
    val guestData: List<GuestData> = emptyList(),
    val roomBonus: RoomBonus?
) : Parcelable {

    companion object {
        const val LOBBY_HOLDER = "lobby_holder"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomResult> {
            // Reads the fields in exactly the order writeToParcel writes them, so reordering or
            // adding a field on only one side shifts every later read. Constructor defaults are
            // not applied here, so a parcelled null sort stays null rather than becoming 1.
            override fun createFromParcel(parcel: Parcel) = RoomResult(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList(),
                List(parcel.readInt()) { GuestData.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else RoomBonus.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<RoomResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Nullable ints use a presence tag. A null sort writes a single 0, while sort = 3 writes 1
        // and then 3, which is what the reader's readInt() == 0 check expects.
        if (sort == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        dest.writeString(materialData)
        dest.writeString(picture)
        dest.writeInt(unlockLevel)
        dest.writeInt(if (isUnlock) 1 else 0)
        dest.writeString(decorationData)
        // writeStringList keeps a null xg as null, matching createStringArrayList on the read
        // side.
        dest.writeStringList(xg)
        // The reader uses this count to size the list and then calls GuestData's creator once per
        // element.
        dest.writeInt(guestData.size)
        guestData.forEach {
            it.writeToParcel(dest, flags)
        }
        // A null roomBonus writes only the 0 tag, so the reader skips the nested creator entirely.
        if (roomBonus == null) dest.writeInt(0) else {
            dest.writeInt(1) // non-null tag
            roomBonus.writeToParcel(dest, flags)
        }
    }


    @Serializable
    data class RoomBonus(
        val tipOutputPer: Long?,
        val guestTipNum: Long?,
        val guestGoldPer: Long?,
        val guestLeaveGoldPer: Long?,
        val guestLeaveGoldNum: Long?
    ) :
        Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RoomBonus> {
                // Each Long uses the same tag scheme as writeToParcel below and is read in
                // constructor order.
                override fun createFromParcel(parcel: Parcel) = RoomBonus(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                )

                override fun newArray(size: Int): Array<RoomBonus?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, tipOutputPer = 50 with the other fields null writes 1, 50, 0, 0, 0, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (tipOutputPer == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(tipOutputPer)
            }
            if (guestTipNum == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(guestTipNum)
            }
            if (guestGoldPer == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(guestGoldPer)
            }
            if (guestLeaveGoldPer == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(guestLeaveGoldPer)
            }
            if (guestLeaveGoldNum == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(guestLeaveGoldNum)
            }
        }
    }


}
