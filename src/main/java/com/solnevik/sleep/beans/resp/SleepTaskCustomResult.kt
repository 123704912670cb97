/*
 * Holds a sleep plan result that kotlinx.serialization builds from JSON, where any missing key
 * takes its default, and that Android passes between components through hand-written Parcelable
 * code. The top result nests a list of Planning stages, a list of Highlight entries and a list of
 * Feedback entries, and Planning nests two more Highlight lists. Each class writes its fields in a
 * fixed order, and its Creator reads them back in exactly that order. A nested list is written as
 * its size followed by each element's own writeToParcel, and is read back by calling that
 * element's CREATOR as many times as the size says.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//计划规划及目的数据实体
@Serializable
data class SleepTaskCustomResult(
    //用户入睡天数
    val totalDays: Int = 0,
    //第n位入睡用户
    val userNum: Int = 0,
    //是否是vip用户
    val isVip:Boolean = false,
    //睡眠指数相关一句话
    val content: String = "",
    //顶部标签
    val topLabel: List<String> = emptyList(),
    //计划规划
    val planning: List<Planning> = emptyList(),
    //主要目的标签
    val mainLabel: List<String> = emptyList(),
    //主要目的
    val mainContent: String? = "",
    //主要目的颜色区间数据
    val mainContentHighlight: List<Planning.Highlight> = emptyList(),
    //规划留言

    val feedback: List<Feedback> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepTaskCustomResult> = Creator()
    }

    class Creator : Parcelable.Creator<SleepTaskCustomResult> {
        override fun createFromParcel(parcel: Parcel): SleepTaskCustomResult {
            // Arguments are positional and must follow the order in writeToParcel, since a Parcel
            // has no field names and one misplaced read shifts every read after it. The isVip flag
            // comes back true for any nonzero int, which matches the 1 or 0 that is written.
            // mainContent is read without conversion, so a null survives the round trip.
            return SleepTaskCustomResult(
                parcel.readInt(), // totalDays
                parcel.readInt(), // userNum
                parcel.readInt() != 0, //isVip
                parcel.readString().toString(), // content
                parcel.createStringArrayList() ?: emptyList(), // topLabel
                List(parcel.readInt()) { Planning.CREATOR.createFromParcel(parcel) }, // planning
                parcel.createStringArrayList() ?: emptyList(), // mainLabel
                parcel.readString(), // mainContent
                List(parcel.readInt()) { Planning.Highlight.CREATOR.createFromParcel(parcel) }, // mainContentHighlight
                List(parcel.readInt()) { Feedback.CREATOR.createFromParcel(parcel) } // feedback
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<SleepTaskCustomResult?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes must stay in step with Creator.createFromParcel, and any field added here needs a
     * matching read at the same position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalDays)
        dest.writeInt(userNum)
        dest.writeInt(if (isVip) 1 else 0) // 写入isVip
        dest.writeString(content)
        dest.writeStringList(topLabel)
        // The size prefix tells the reader how many Planning objects follow. For example, with two
        // stages this writes 2 followed by the fields of both stages, and List(2) then calls
        // Planning.CREATOR twice. An empty list writes only 0.
        dest.writeInt(planning.size)
        planning.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(mainLabel)
        dest.writeString(mainContent)
        dest.writeInt(mainContentHighlight.size)
        mainContentHighlight.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(feedback.size)
        feedback.forEach {
            it.writeToParcel(dest, flags)
        }
    }
    /**
     * Describes one plan stage, with its day count, its optional start, end and nap strings, and
     * two separate Highlight lists.
     */
    @Serializable
    data class Planning(
        val stage: Int = 0, //规划类型
        val target: String = "", //目标
        val stageStr: String = "", //	当前是周期还是生理阶段
        val daysStr: String = "",
        val days: Int = 0, //剩余/执行天数
        val startTime: String? = "", //开始时间
        val endTime: String? = "", //结束时间
        val smallSleepSeconds: String? = "", //小睡
        val content: String = "", //内容
        val mainObjective: String= "",
        val contentHighlight: List<Highlight> = emptyList(),
        val mainObjectiveHighlight: List<Highlight> = emptyList()
        ):Parcelable{

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Planning> = Creator()
        }

        class Creator : Parcelable.Creator<Planning> {
            override fun createFromParcel(parcel: Parcel): Planning {
                // Reads fields in write order. startTime, endTime and smallSleepSeconds are
                // nullable and are passed through as read.
                return Planning(
                    parcel.readInt(), // stage
                    parcel.readString().toString(), // target
                    parcel.readString().toString(), // stageStr
                    parcel.readString().toString(), // daysStr
                    parcel.readInt(), // days
                    parcel.readString(), // startTime
                    parcel.readString(), // endTime
                    parcel.readString(), // smallSleepSeconds
                    parcel.readString().toString(), // content
                    parcel.readString().toString(), // mainObjective
                    List(parcel.readInt()) { Highlight.CREATOR.createFromParcel(parcel) }, // contentHighlight
                    List(parcel.readInt()) { Highlight.CREATOR.createFromParcel(parcel) } // mainObjectiveHighlight
                )
            }

            override fun newArray(size: Int): Array<Planning?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(stage)
            dest.writeString(target)
            dest.writeString(stageStr)
            dest.writeString(daysStr)
            dest.writeInt(days)
            dest.writeString(startTime)
            dest.writeString(endTime)
            dest.writeString(smallSleepSeconds)
            dest.writeString(content)
            dest.writeString(mainObjective)
            // Each Highlight list carries its own count. contentHighlight has to be written in
            // full before the count of mainObjectiveHighlight, because the reader takes the values
            // one after another.
            dest.writeInt(contentHighlight.size)
            contentHighlight.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(mainObjectiveHighlight.size)
            mainObjectiveHighlight.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        /**
         * Holds a start index, a length and a color string. The color falls back to "#FF9BAF" when
         * the JSON omits it.
         */
        @Serializable
        data class Highlight(
            val startIndex: Int = 0,
            val length: Int = 0,
            val color: String = "#FF9BAF",
        ):Parcelable{
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Highlight> = Creator()
            }

            class Creator : Parcelable.Creator<Highlight> {
                override fun createFromParcel(parcel: Parcel): Highlight {
                    // Reads startIndex, length and then color, in the same order that
                    // writeToParcel writes them.
                    return Highlight(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString().toString()
                    )
                }

                override fun newArray(size: Int): Array<Highlight?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(startIndex)
                dest.writeInt(length)
                dest.writeString(color)
            }

        }
    }

    @Serializable
    data class Feedback(
        val nickName: String= "",
        @SerialName("headimgurl")
        val headImgUrl: String= "",
        val isVip:Boolean = false,
        val pictureFrame: String= "",
        val content: String= "",
        val topLabel: List<String> = emptyList(),
        val startTime: String= "",
        val endTime: String= "",
        val nowStartTime: String="",
        val nowEndTime: String=""
    ):Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Feedback> = Creator()
        }

        class Creator : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback {
                // Fields come back in write order. isVip is decoded from the 1 or 0 int, and
                // topLabel falls back to an empty list if the Parcel yields no list.
                return Feedback(
                    parcel.readString().toString(), // nickName
                    parcel.readString().toString(), // headImgUrl
                    parcel.readInt() != 0, //isVip
                    parcel.readString().toString(), // pictureFrame
                    parcel.readString().toString(), // content
                    parcel.createStringArrayList() ?: emptyList(), // topLabel
                    parcel.readString().toString(), // startTime
                    parcel.readString().toString(), // endTime
                    parcel.readString().toString(), // nowStartTime
                    parcel.readString().toString() // nowEndTime
                )
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must match Feedback.Creator. The boolean is stored as an int because it is read
         * back with readInt.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(nickName)
            dest.writeString(headImgUrl)
            dest.writeInt(if (isVip) 1 else 0) // 写入isVip
            dest.writeString(pictureFrame)
            dest.writeString(content)
            dest.writeStringList(topLabel)
            dest.writeString(startTime)
            dest.writeString(endTime)
            dest.writeString(nowStartTime)
            dest.writeString(nowEndTime)
        }
    }
}
