/*
 * GuestData holds one item's size, offset, rotation, opacity, scale, counters and time strings,
 * and can travel through kotlinx serialization or as an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order. Any
 * added or reordered field must change in both places, or every later read is shifted. The
 * nullable status, goldNum and tipNum values each carry a presence flag in the parcel.
 */
package com.solnevik.sleep.beans.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GuestData(
    val queueId: Long = 0,//全局id
    val width: Float = 0f,
    val height: Float =0f,
    val src: String? = null,
    var px: Float = 0f,//x轴偏移量
    var py: Float = 0f,//y轴偏移量
    val code: String? = null,
    val type: Int = 0,
    val rotate:Float = 1f,//旋转角度
    val opacity: Float = 1f,// 透明度
    val scale: Float = 1f,
    var status:Int?=0,
    var goldNum:Long? = 0,
    var tipNum:Long? = 0,
    var startTime:String? = null,
    var endTime:String? = null,
    val configName:String? = null
): Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.run {
            writeLong(queueId)
            writeFloat(width)
            writeFloat(height)
            writeString(src)
            writeFloat(px)
            writeFloat(py)
            writeString(code)
            writeInt(type)
            writeFloat(rotate)
            writeFloat(opacity)
            writeFloat(scale)
            // Each nullable number is written as flag 0 when null, or as flag 1 followed by its
            // value. For example, goldNum = 5 becomes Int 1 and then Long 5.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status!!)
            }
            if (goldNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(goldNum!!)
            }
            if (tipNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(tipNum!!)
            }
            // writeString also accepts null, and readString returns that null on the reading side.
            writeString(startTime)
            writeString(endTime)
            writeString(configName)
        }
    }

    class Creator : Parcelable.Creator<GuestData> {
        override fun createFromParcel(parcel: Parcel): GuestData {
            // For status, goldNum and tipNum the flag is read first, and the value is read only
            // when the flag is nonzero. This keeps each read matched to what writeToParcel wrote.
            return GuestData(
                queueId = parcel.readLong(),
                width = parcel.readFloat(),
                height = parcel.readFloat(),
                src = parcel.readString(),
                px = parcel.readFloat(),
                py = parcel.readFloat(),
                code = parcel.readString(),
                type = parcel.readInt(),
                rotate = parcel.readFloat(),
                opacity = parcel.readFloat(),
                scale = parcel.readFloat(),
                status = if(parcel.readInt()==0)null else parcel.readInt(),
                goldNum = if(parcel.readInt()==0)null else parcel.readLong(),
                tipNum = if(parcel.readInt()==0)null else parcel.readLong(),
                startTime = parcel.readString(),
                endTime = parcel.readString(),
                configName = parcel.readString(),
            )
        }

        /**
         * The array has the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<GuestData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestData> = Creator()
    }

}
