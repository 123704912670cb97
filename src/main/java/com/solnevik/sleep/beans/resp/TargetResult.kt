/*
 * Holds one user's sleep-target state: bedtime and alarm settings, an optional in-progress session
 * in SleepData, punch-in fields and child sleep items. Its status methods compare the current
 * clock with time strings parsed using DateUtils.dateTimeFormat, so the same object can answer
 * differently as time passes. Parceling is written by hand. writeToParcel emits every constructor
 * field in declaration order, and CREATOR.createFromParcel reads them back by position, so any
 * field that is added, removed or reordered must be changed on both sides together.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.alarm.DateUtils
import java.util.Calendar

/**
 * Kotlinx serialization maps the constructor properties, and properties with defaults may be
 * missing from the input; the Parcel layout below is separate from this serialized form.
 */
@Serializable
data class TargetResult(
        // 设定的起床时间
        var startTime: String?,
        // 设定的闹钟时间
        var endTime: String?,
        // 本周起几天
        val week: List<Int>?,
        // 今天是否为法定工作日
        val legalWorkingDay: Boolean = false,
        // 睡眠天数
        val sleepDays: Int?,
        // 下一次就寝时间 睡眠中有值
        val nextStartTime:String?,
        // 下一次闹钟时间 睡眠中有值
        val nextEndTime: String?,
        // 实际睡觉时间 点睡眠后才有
        val realStartTime: String?,
        // 实际起床时间 点睡眠后才有
        val realEndTime: String?,
        // 睡眠数据
        val sleepData: SleepData?,
        // 闹钟时间
        var clockTime: String?,
        // 闹钟开启状态
        var isOpenClock: Boolean? = false,
        // 今日已修改次数
        val modificationNum: Int? = 0,
        // 自律模式 0白名单
        val selfDisciplineMode: Int? = 1,
        // 早退暂停结束时间 如果有值就是早退暂停中
        val missingTime: String? = null,

        //-------打卡数据-------
        val clockId: Long? = null,
        val clockName: String? = null,
        val clockUrl: String? = null,
        // 是否是打卡日
        val isTarget: Boolean? = false,
        val sleepTotalDays: Int? = 0,
        // 是否打开打卡日历
        val isClockCalendar: Boolean = false,
        val clockCalendarUrl: String = "",
        // 打卡是否是模式切换的
        val isStrict: Boolean = false,
        // 今天的睡眠模式，0普通模式
        val sleepPatterns: Int = 0,
        // 子项睡眠数据
        val bedData:List<MyClothesResult.TypeData.DetailsData>? = null,
        // 是否展示更多就寝叠层 0自动 1手动
        val moreSleep: Int = 1
) : Parcelable {
    /**
     * The nested session type gets generated Parcel code from Parcelize, and the outer writer and
     * reader delegate to that code for the sleepData field.
     */
    @Serializable
    @Parcelize
    data class SleepData(
            // 点就寝的时间
            val startTime: String?,
            // 就寝中 0,小睡中 1，小睡不计天数 2
            val sleepType: Int?,
            //总就寝时间 秒
            val planSeconds: Long?,
            //点击提前起床的时间
            val canGetUpTime : String?,
            // 最后取消的时间
            val lastCancelledTime: String?,
            // 开通累计闲钟打开了,返回用户何时提前起床
            val forcedStopTime: String?,
            // 需要多长时间才能点击提前起床按钮
            val startTimeIntervalSeconds: Long?,
            // 是否是自由小睡
            val isFreeSmallSleep: Boolean?,
            // 计划的结束时间
            val planEndTime: String?,

            //小睡id
            val sleepId: Long? = 0
    ) : Parcelable
    // 小睡状态 0未小睡 3已小睡（严格） 4已小睡（自由）
    fun getNapType(): Int {
        // A sleepType of 0 or 2 gives 0, a free nap gives 4, and a strict nap gives 3. An
        // isFreeSmallSleep of null also gives 3. The non-null assertion holds because isNapIng
        // already required sleepData to exist.
        return if (!isNapIng()) 0 else if (sleepData!!.isFreeSmallSleep == true) 4 else 3
    }

    // 判断是否在小睡中
    fun isNapIng(): Boolean {
        // Only sleepType 1 counts, and a null sleepData gives false.
        return sleepData?.sleepType == 1
    }

    //判断当前是否被打断
    fun isInterrupt(): Boolean {
        // With no next alarm time there is nothing to compare, so a null or empty nextEndTime
        // means not interrupted.
        if (nextEndTime.isNullOrEmpty()) {
            return false
        }
        // True once now is past the parsed next alarm time, for example an end time of 07:00
        // checked at 07:05.
        return Calendar.getInstance().after(DateUtils.instance.parseDate(nextEndTime!!, DateUtils.dateTimeFormat))
    }
    //是否是早出
    fun isLeaving():Boolean{
        // missingTime has a value only during an early-leave pause, so a null or empty value means
        // no pause.
        if (missingTime.isNullOrEmpty()){
            return false
        }
        // The pause runs until missingTime, so this is true only while now is still before it.
        return Calendar.getInstance().before(DateUtils.instance.parseDate(missingTime!!, DateUtils.dateTimeFormat))
    }
    //是否是就寝中
    fun isSleeping() = sleepData?.sleepType == 0 && !sleepData!!.canGetUpTime.isNullOrEmpty()

    /**
     * True for any session, including naps and sleepType 2, unlike isSleeping and isNapIng, which
     * check the type.
     */
    fun hasSleeping(): Boolean = sleepData != null

    /**
     * Only sleepPatterns 0 is normal mode.
     */
    val isNormal: Boolean
        get() = sleepPatterns == 0

    //是否唤醒失败
    fun isWakeUpLose(): Boolean {
        // A failed wake-up can only happen during bedtime sleep as isSleeping defines it, so naps
        // never qualify.
        if (!isSleeping()) {
            return false
        }
        val forcedStopTime = sleepData?.forcedStopTime
        // Without a forced stop time there is no deadline to miss.
        if (forcedStopTime.isNullOrEmpty()) {
            return false
        }
        // True once now has passed the forced stop time.
        return Calendar.getInstance().after(DateUtils.instance.parseDate(sleepData!!.forcedStopTime!!, DateUtils.dateTimeFormat))
    }
    //是否是白名单模型
    val isWhiteListMode: Boolean
        get() = selfDisciplineMode == 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for the creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TargetResult> = object : Parcelable.Creator<TargetResult> {
            // Arguments are read by position, in the order writeToParcel wrote them. Each nullable
            // value is preceded by a flag int, where 0 means null. One missed or extra read shifts
            // every field after it.
            override fun createFromParcel(source: Parcel): TargetResult {
                return TargetResult(
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt().let { size ->
                            ArrayList<Int>(size).apply {
                                // A week of [1, 3, 5] arrives as flag 1, size 3, then 1, 3, 5, and
                                // the loop reads exactly size ints.
                                var tmpWeek: Int
                                repeat(size) {
                                    tmpWeek = source.readInt()
                                    this.add(tmpWeek)
                                }
                            }
                        },
                        source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else parcelableCreator<SleepData>().createFromParcel(source),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt(),
                        if (source.readInt() == 0) null else {
                            // bedData uses the same flag-then-size layout as week, and each item
                            // is decoded by its own type's creator.
                            val list = ArrayList<MyClothesResult.TypeData.DetailsData>()
                            var item: MyClothesResult.TypeData.DetailsData
                            (0 until source.readInt()).forEach { _ ->
                                item = parcelableCreator<MyClothesResult.TypeData.DetailsData>().createFromParcel(source)
                                list.add(item)
                            }
                            list
                        },
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<TargetResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. Nullable ones get a presence int first, so a
     * sleepDays of 7 becomes 1 then 7, and null becomes just 0.
     */
    override fun writeToParcel(out: Parcel, pos: Int) {
        out.writeString(startTime)
        out.writeString(endTime)
        if (week == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(week.size)
            week.forEach { out.writeInt(it) }
        }
        // A non-null Boolean is written as a single 1 or 0, with no presence flag.
        out.writeInt((if (legalWorkingDay) 1 else 0))
        if (sleepDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sleepDays)
        }
        out.writeString(nextStartTime)
        out.writeString(nextEndTime)
        out.writeString(realStartTime)
        out.writeString(realEndTime)
        // The nested session writes itself after its presence int, using the same flags value.
        if (sleepData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sleepData.writeToParcel(out, pos)
        }
        out.writeString(clockTime)
        // A nullable Boolean takes two ints: null is 0, false is 1 then 0, and true is 1 then 1.
        if (isOpenClock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (isOpenClock == true) 1 else 0))
        }
        if (modificationNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(modificationNum)
        }
        if (selfDisciplineMode == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(selfDisciplineMode)
        }
        out.writeString(missingTime)
        if (clockId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(clockId)
        }
        out.writeString(clockName)
        out.writeString(clockUrl)
        if (isTarget == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt((if (isTarget == true) 1 else 0))
        }
        if (sleepTotalDays == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(sleepTotalDays)
        }
        out.writeInt((if (isClockCalendar) 1 else 0))
        // The non-null URL is written without a flag, and the reader asserts it is non-null when
        // reading it back.
        out.writeString(clockCalendarUrl)
        out.writeInt((if (isStrict) 1 else 0))
        out.writeInt(sleepPatterns)
        if (bedData == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(bedData.size)
            bedData.forEach { it.writeToParcel(out, pos)}
        }
        // moreSleep is the last value written, matching the reader's final readInt.
        out.writeInt(moreSleep)
    }
}
