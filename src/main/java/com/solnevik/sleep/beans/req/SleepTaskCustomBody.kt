/*
 * Holds a sleep plan as current-habit and target bedtime, wake time, nap flag and nap seconds,
 * plus a weekday list and a holiday flag. It can be serialized with kotlinx and passed between
 * Android components as a Parcelable. The secondary constructor takes the holiday flag before the
 * week list. writeToParcel and Creator.createFromParcel must use the same field order.
 */
package com.solnevik.sleep.beans.req

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * @Note   当前绑定的任务
 */
@Serializable

data class SleepTaskCustomBody(
    var nowStartTime: String="", //睡觉时间 22:00:00
    var nowEndTime: String="", //起床时间 07:00:00
    var nowIsSmallSleep: Boolean = false, // 是否开启小睡
    var nowSmallSleepSeconds: Int = 0, // 开启小睡时间
    var startTime: String="", //非工作日作息习惯
    var endTime: String="",
    var isSmallSleep: Boolean = false, // 是否开启小睡
    var smallSleepSeconds: Int = 0, // 小睡时间
    var week: List<Int> = listOf(), //1是周日，2，3，4，5，6是周一到周五，7是周六
    var legalWorkingDay: Boolean = false //节假日顺延服务，true表示开启，false表示关闭
) : Parcelable {
    /** The body under the names the plan form gives its fields (now = current habit, target = plan). */
    constructor(
        sleepTime: String, wakeTime: String, napFlag: Boolean, napDuration: Int,
        targetSleepTime: String, targetWakeTime: String, targetNapFlag: Boolean, targetNapDuration: Int,
        legalWd: Boolean, week: List<Int>
    ) : this(
        sleepTime, wakeTime, napFlag, napDuration,
        targetSleepTime, targetWakeTime, targetNapFlag, targetNapDuration, week, legalWd
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes times as strings, booleans as 1 or 0, then week as a count plus its entries, then the
     * holiday flag. createFromParcel reads in exactly this order, so adding or moving a field
     * needs the same change in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nowStartTime)
        out.writeString(nowEndTime)
        out.writeInt(if (nowIsSmallSleep) 1 else 0)
        out.writeInt(nowSmallSleepSeconds)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeInt(if (isSmallSleep) 1 else 0)
        out.writeInt(smallSleepSeconds)
        // The count tells the reader how many ints belong to week; for example, [2, 3, 4] is
        // written as 3, 2, 3, 4.
        out.writeInt(week.size)
        week.forEach {
            out.writeInt(it)
        }
        out.writeInt(if (legalWorkingDay) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepTaskCustomBody> = Creator()
    }

    class Creator : Parcelable.Creator<SleepTaskCustomBody> {
        override fun createFromParcel(parcel: Parcel): SleepTaskCustomBody {
            // The !! relies on writeToParcel writing these non-null strings.
            val nowStartTime = parcel.readString()!!
            val nowEndTime = parcel.readString()!!
            // Any non-zero int reads as true, matching the 1 or 0 that is written.
            val nowIsSmallSleep = parcel.readInt() != 0
            val nowSmallSleepSeconds = parcel.readInt()
            val startTime = parcel.readString()!!
            val endTime = parcel.readString()!!
            val isSmallSleep = parcel.readInt() != 0
            val smallSleepSeconds = parcel.readInt()
            val size = parcel.readInt()
            val week = ArrayList<Int>(size)
            // Reading exactly size ints leaves the next read on the legalWorkingDay slot.
            repeat(size) {
                week.add(parcel.readInt())
            }
            val legalWorkingDay = parcel.readInt() != 0
            return SleepTaskCustomBody(
                nowStartTime,
                nowEndTime,
                nowIsSmallSleep,
                nowSmallSleepSeconds,
                startTime,
                endTime,
                isSmallSleep,
                smallSleepSeconds,
                week,
                legalWorkingDay
            )
        }

        override fun newArray(size: Int): Array<SleepTaskCustomBody?> {
            return arrayOfNulls(size)
        }

    }
}
