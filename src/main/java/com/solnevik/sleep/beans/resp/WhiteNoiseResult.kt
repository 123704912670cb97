/*
 * Holds a white-noise list response: a total count plus an optional list of items, readable
 * through kotlinx.serialization. Each item also implements Parcelable by hand, so writeToParcel
 * and Creator must keep the same field order and types. The selection, loading, playing and
 * play-time fields live outside the constructor and are never written to a Parcel, so a parcelled
 * copy comes back with them reset.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WhiteNoiseResult(
    val totalCount: Int,
    val detailsData: List<DetailsData>?
) {
    @Serializable
    data class DetailsData(
        val id: Long = 0,
        val name: String = "",
        val picture: String? = null,
        val url: String? = null,
        val isVip: Boolean = false,
        var volume: Float = 100.0F,
        val listPicture: String = "",
        val classId: Int = 0,
        val className: String = "",
        val sort: Int = 0,

        var multiple: Float = 1.0F,// 倍速
    ) : Parcelable{
        // UI控制属性
        var isSelected: Boolean = false // UI控制选中
        var isLoading: Boolean = false // UI选中加载中
        var isPlaying: Boolean = false // 播放中  状态
        var playTime: Long = 0L // 播放中  播放时长

        /**
         * 倍速、单位是百分比
         */
        fun multipleToInt() = (multiple * 100).toInt()

        /**
         * Rounds the speed to the nearest 25 percent, rounding halves up; 1.375 gives 137, 137 %
         * 25 = 12 < 13, so 1.25, while 1.4375 gives 143, remainder 18, so 1.5.
         */
        fun multipleOptimize() {
            val step = 25 // 步长， 默认以25步长
            val temp = multipleToInt() % step
            // Integer division makes the threshold 25 - 12 = 13.
            val value = if (temp >= step - (step / 2)) {
                multipleToInt() - temp + step
            } else {
                multipleToInt() - temp
            }
            multiple = value / 100F
        }

        /**
         * 将百分比音量转换为小数
         */
        fun toFloatVolume() = volume / 100F

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order here must match Creator's reads; isVip travels as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeString(name)
            out.writeString(picture)
            out.writeString(url)
            out.writeInt(if(isVip) 1 else 0)
            out.writeFloat(volume)
            out.writeString(listPicture)
            out.writeInt(classId)
            out.writeString(className)
            out.writeInt(sort)
            out.writeFloat(multiple)
        }

        class Creator : Parcelable.Creator<DetailsData> {
            override fun createFromParcel(parcel: Parcel): DetailsData {
                // name, listPicture and className are written from non-null fields, so the
                // non-null assertions hold for parcels written by writeToParcel.
                return DetailsData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<DetailsData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Android finds a Parcelable's creator through a static CREATOR field, which JvmField
             * provides.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DetailsData> = Creator()

            /**
             *  倍速的值先写成常量
             */
            // 倍速最小
            const val MULTIPLE_MIN = 0.5F
            // 倍速最大
            const val MULTIPLE_MAX = 1.5F

            /**
             * These give 50 and 150, the percent bounds matching multipleToInt.
             */
            const val MULTIPLE_MIN_INT = (MULTIPLE_MIN * 100).toInt()
            const val MULTIPLE_MAX_INT = (MULTIPLE_MAX * 100).toInt()

            /**
             * Five speeds in 0.25 steps, the same grid multipleOptimize rounds to.
             */
            val rateValues = listOf(MULTIPLE_MIN, 0.75F, 1F, 1.25F, MULTIPLE_MAX)
        }
    }
}
