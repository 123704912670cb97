/*
 * Holds a hall's size, the size and position of a clothes area, and three nullable lists of
 * entries, all serializable with kotlinx.serialization. Each TypeData entry is also Parcelable by
 * hand. writeToParcel writes its fields in a fixed order, and Creator reads them back in that same
 * order, so the two must change together.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AllHallDecorResult(
    var hallWide: Int = 0,
    var hallHigh: Int = 0,

    var myClothesWide: Int = 0,
    var myClothesHigh: Int = 0,
    var myClothesX: Int = 0,
    var myClothesY: Int = 0,

    val myClothesData: MutableList<TypeData>? = null,
    val catClothesData: MutableList<TypeData>? = null,
    var hallDecorationData: MutableList<TypeData>? = null
) {
    @Serializable
    data class TypeData(
        val id: Int = 0,
        val name: String? = null, //名称
        val detailsData: MyClothesResult.TypeData.DetailsData? = null,//衣服详情
        val level: Int = 0,
        val exp: Long = 0,
        val nextExp: Long = 0,
        val hunger: Int = 0,
        val hungerTimestamp: Long = 0

    ) :Parcelable{
        /** The scene home's form: a decoration type and its detail as data. */
        constructor(id: Int, data: MyClothesResult.TypeData.DetailsData?) : this(id = id, detailsData = data)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A parcel carries no field names. Any change in write order or types shifts every later
         * read in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            // Writes flag 0 for null or 1 otherwise, then the DetailsData's own fields inline,
            // with no length prefix.
            if (detailsData == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                detailsData.writeToParcel(out, flags)
            }
            out.writeInt(level)
            out.writeLong(exp)
            out.writeLong(nextExp)
            out.writeInt(hunger)
            out.writeLong(hungerTimestamp)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypeData> = Creator()
        }

        class Creator : Parcelable.Creator<TypeData> {
            /**
             * Arguments go to the primary constructor by position. For example, a flag read as 0
             * leaves detailsData null, and the next readInt becomes level.
             */
            override fun createFromParcel(parcel: Parcel): TypeData {
                // detailsData is preceded by a presence flag (0 = null)
                return TypeData(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<MyClothesResult.TypeData.DetailsData>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<TypeData?> {
                return arrayOfNulls(size)
            }
        }

    }
    
}
