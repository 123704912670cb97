/*
 * Holds a hostel status response that can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable, with two nested record types for tip collection and
 * employees. Parceling is hand-written: each writeToParcel emits fields in declaration order, and
 * the matching Creator reads them back in exactly that order, so adding or reordering a field
 * means changing both sides together. Nullable fields are preceded by an int flag, 0 for null and
 * 1 for present. Nested records are written inline through their own writeToParcel and read back
 * through their CREATOR.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HostelResult(
    val name: String,
    val level: Long,
    val exp: Long,
    val nowMinExp:Long,
    val nextMinExp:Long,
    val goldNum: Long,
    val tipNum: Long,
    val openTime: String,
    val receiveTip: ReceiveTip?,
    val employeesData: List<EmployeesData>?,
    //是否查看了
    var guestIsRead : Boolean ?=false
) : Parcelable {

    /**
     * Three counters are written and read as longs in constructor order, and none is nullable, so
     * no presence flags are needed.
     */
    @Serializable
    data class ReceiveTip(
        val nowNum: Long,
        val ceilingNum: Long,
        val outputNum: Long
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(nowNum)
            dest.writeLong(ceilingNum)
            dest.writeLong(outputNum)
        }

        class Creator : Parcelable.Creator<ReceiveTip> {
            override fun createFromParcel(parcel: Parcel): ReceiveTip {
                return ReceiveTip(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ReceiveTip?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReceiveTip> = Creator()
        }
    }

    @Serializable
    data class EmployeesData(val id:String, val name:String,val picture:String,val materialData:String):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every field is a non-null String, so the Creator's readString()!! calls succeed only on
         * a parcel produced by this method.
         */
        override fun writeToParcel(dest: Parcel, flags: Int){
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(picture)
            dest.writeString(materialData)
        }

        class Creator : Parcelable.Creator<EmployeesData> {
            override fun createFromParcel(parcel: Parcel): EmployeesData {
                return EmployeesData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EmployeesData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EmployeesData> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(level)
        dest.writeLong(exp)
        dest.writeLong(nowMinExp)
        dest.writeLong(nextMinExp)
        dest.writeLong(goldNum)
        dest.writeLong(tipNum)
        dest.writeString(openTime)
        // A null receiveTip writes just 0, while a present one writes 1 followed by its three
        // longs.
        if (receiveTip == null) dest.writeInt(0) else {
            dest.writeInt(1)
            receiveTip.writeToParcel(dest, flags)
        }
        if (employeesData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The size precedes the elements so the reader knows how many to decode: two employees
            // give 1, 2, then eight strings, and an empty list gives 1, 0.
            dest.writeInt(employeesData.size)
            employeesData.forEach { it.writeToParcel(dest, flags) }
        }

        // The value is written as a flag and then the value, so true gives 1, 1, false gives 1, 0
        // and null gives only 0.
        if (guestIsRead == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (guestIsRead!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<HostelResult> {
        override fun createFromParcel(parcel: Parcel): HostelResult {
            return HostelResult(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else
                    ReceiveTip.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val list = ArrayList<EmployeesData>()
                    // The count is read once when the range is built, before any element; a count
                    // of 0 yields an empty list rather than null.
                    for (i in 0 until parcel.readInt()) {
                        list.add(EmployeesData.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt()==0) null else
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HostelResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostelResult> = Creator()
    }

}
