/*
 * Models the result of stopping a sleep session and passes it between Android components as a
 * Parcelable, while the same classes are also marked for kotlinx serialization. The outer result
 * holds an operation code plus an optional status, id and details, and its helper methods sort
 * that code into categories or map it to a fixed label. DetailsData and SleepDay7Data are nested
 * inside it, and each one writes and reads its own fields. Each writeToParcel must emit fields in
 * exactly the order its matching CREATOR reads them, because the parcel carries no field names.
 * Nullable numbers and lists carry a leading 1 or 0 presence flag.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.serialization.Serializable

/**
 * operationType is the code compared against the constants below. It has no default value, so
 * callers must pass it explicitly even when it is null.
 */
@Serializable
data class StopSleepResult(
    val operationType: Int?,
    val status: Int? = null,
    val sleepId: Long? = null,
    val detailsData: DetailsData? = null
) : Parcelable {
    /**
     * These codes are the only values the helper methods recognise. Any other operationType,
     * including null, matches none of the success, fail or cancel checks, and toAction gives it an
     * empty label.
     */
    companion object {

        const val SLEEP_SUCCESS = 2

        const val SLEEP_FAIL = 3

        const val SLEEP_GIVE_UP = 4

        const val SLEEP_CANCEL = 5

        const val SLEEP_TIME_OUT = 6

        @JvmField
        val CREATOR: Creator<StopSleepResult> = object : Creator<StopSleepResult> {
            // Reads fields in the same order that writeToParcel writes them. Each field is
            // preceded by a presence int, and a zero leaves the field null without consuming a
            // value. detailsData is read inline through DetailsData's CREATOR because no class
            // name is stored in the parcel.
            override fun createFromParcel(parcel: Parcel): StopSleepResult = StopSleepResult(
                operationType = if (parcel.readInt() != 0) parcel.readInt() else null,
                status = if (parcel.readInt() != 0) parcel.readInt() else null,
                sleepId = if (parcel.readInt() != 0) parcel.readLong() else null,
                detailsData = if (parcel.readInt() != 0) DetailsData.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<StopSleepResult?> = arrayOfNulls(size)
        }
    }

    fun isSleepCancel(): Boolean = operationType == SLEEP_CANCEL


    /**
     * Three separate codes count as failure: fail, give up and timeout. A null code makes both
     * this and isSleepSuccess return false.
     */
    fun isSleepFail(): Boolean =
        operationType == SLEEP_FAIL || operationType == SLEEP_GIVE_UP || operationType == SLEEP_TIME_OUT


    fun isSleepSuccess(): Boolean = operationType == SLEEP_SUCCESS


    // 是否结束睡眠
    fun isSleepDone(): Boolean = operationType != SLEEP_CANCEL

    /**
     * Returns the fixed label for each of the five known codes; an unknown or null code yields an
     * empty string.
     */
    fun toAction(): String = when (operationType) {
        SLEEP_SUCCESS -> "自律成功"
        SLEEP_FAIL -> "自律失败"
        SLEEP_GIVE_UP -> "放弃"
        SLEEP_CANCEL -> "取消"
        SLEEP_TIME_OUT -> "超过3小时"
        else -> ""
    }

    /**
     * Holds the details attached to a stopped session. totalDays and the two interval fields
     * default to 0 and sleepId has no default, so these four are parceled as plain values without
     * a presence flag.
     */
    @Serializable
    data class DetailsData(
        val id: Long? = null,
        // 连续几天
        val consecutiveDays: Int? = null,
        // 自律天数
        val totalDays: Int = 0,
        val endTime: String? = null,
        val guest: List<GuestResult>? = null,
        val guestListNum: Int? = null,
        val isTarget: Boolean? = null,
        val percentage: Int? = null,
        val planEndTime: String? = null,
        val planStartTime: String? = null,
        val reward: List<RewardResult.Reward>? = null,
        val sleepDay7Data: List<SleepDay7Data>? = null,
        val sleepSeconds: Int? = null,
        val startTime: String? = null,
        // 距离睡眠目标 时间差
        val startTimeIntervalSeconds: Int = 0,
        val endTimeIntervalSeconds: Int = 0,
        val storage: List<RewardResult.Reward>? = null,
        val unlockStorage: List<RewardResult.Reward>? = null,
        val sleepId: Long
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR: Creator<DetailsData> = object : Creator<DetailsData> {
                // Each list is read as a presence flag, then an element count, then that many
                // elements through the element type's CREATOR. Strings use readString directly
                // because writeString already encodes null.
                override fun createFromParcel(parcel: Parcel): DetailsData = DetailsData(
                    id = if (parcel.readInt() != 0) parcel.readLong() else null,
                    consecutiveDays = if (parcel.readInt() != 0) parcel.readInt() else null,
                    totalDays = parcel.readInt(),
                    endTime = parcel.readString(),
                    guest = if (parcel.readInt() != 0) {
                        // This count both sizes the ArrayList up front and drives repeat, so it
                        // must equal the size written by writeToParcel; otherwise every later
                        // field is read from the wrong position.
                        val size = parcel.readInt()
                        ArrayList<GuestResult>(size).also { collection ->
                            repeat(size) {
                                collection.add(GuestResult.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    guestListNum = if (parcel.readInt() != 0) parcel.readInt() else null,
                    isTarget = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    percentage = if (parcel.readInt() != 0) parcel.readInt() else null,
                    planEndTime = parcel.readString(),
                    planStartTime = parcel.readString(),
                    reward = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<RewardResult.Reward>(size).also { collection ->
                            repeat(size) {
                                collection.add(RewardResult.Reward.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    sleepDay7Data = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<SleepDay7Data>(size).also { collection ->
                            repeat(size) {
                                collection.add(
                                    SleepDay7Data.CREATOR.createFromParcel(parcel)
                                )
                            }
                        }
                    } else null,
                    sleepSeconds = if (parcel.readInt() != 0) parcel.readInt() else null,
                    startTime = parcel.readString(),
                    startTimeIntervalSeconds = parcel.readInt(),
                    endTimeIntervalSeconds = parcel.readInt(),
                    storage = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<RewardResult.Reward>(size).also { collection ->
                            repeat(size) {
                                collection.add(RewardResult.Reward.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    unlockStorage = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<RewardResult.Reward>(size).also { collection ->
                            repeat(size) {
                                collection.add(RewardResult.Reward.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    sleepId = parcel.readLong()
                )

                override fun newArray(size: Int): Array<DetailsData?> = arrayOfNulls(size)
            }
        }

        /**
         * Example: with id = 7 and consecutiveDays = null, the parcel starts 1, 7L, 0, and then
         * totalDays follows. A guest list of two entries then adds 1, 2 and the data of the two
         * entries.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (id != null) {
                out.writeInt(1)
                out.writeLong(id)
            } else out.writeInt(0)
            if (consecutiveDays != null) {
                out.writeInt(1)
                out.writeInt(consecutiveDays)
            } else out.writeInt(0)
            out.writeInt(totalDays)
            out.writeString(endTime)
            if (guest != null) {
                out.writeInt(1)
                out.writeInt(guest.size)
                for (items: GuestResult in guest) {
                    items.writeToParcel(out, flags)
                }
            } else out.writeInt(0)
            if (guestListNum != null) {
                out.writeInt(1)
                out.writeInt(guestListNum)
            } else out.writeInt(0)
            if (isTarget != null) {
                out.writeInt(1)
                // isTarget is stored as an int, 1 or 0, after its own presence flag, and CREATOR
                // turns it back into a Boolean by comparing it with 0.
                out.writeInt(if (isTarget) 1 else 0)
            } else out.writeInt(0)
            if (percentage != null) {
                out.writeInt(1)
                out.writeInt(percentage)
            } else out.writeInt(0)
            out.writeString(planEndTime)
            out.writeString(planStartTime)
            if (reward != null) {
                out.writeInt(1)
                out.writeInt(reward.size)
                for (items: RewardResult.Reward in reward) {
                    items.writeToParcel(out, flags)
                }
            } else out.writeInt(0)
            if (sleepDay7Data != null) {
                out.writeInt(1)
                out.writeInt(sleepDay7Data.size)
                for (items: SleepDay7Data in sleepDay7Data) {
                    items.writeToParcel(out, flags)
                }
            } else out.writeInt(0)
            if (sleepSeconds != null) {
                out.writeInt(1)
                out.writeInt(sleepSeconds)
            } else out.writeInt(0)
            out.writeString(startTime)
            out.writeInt(startTimeIntervalSeconds)
            out.writeInt(endTimeIntervalSeconds)
            if (storage != null) {
                out.writeInt(1)
                out.writeInt(storage.size)
                for (items: RewardResult.Reward in storage) {
                    items.writeToParcel(out, flags)
                }
            } else out.writeInt(0)
            if (unlockStorage != null) {
                out.writeInt(1)
                out.writeInt(unlockStorage.size)
                for (items: RewardResult.Reward in unlockStorage) {
                    items.writeToParcel(out, flags)
                }
            } else out.writeInt(0)
            // sleepId is written last, matching its place in CREATOR. A new field must go in the
            // same position in both methods.
            out.writeLong(sleepId)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Holds three nullable strings, parceled in the order date, endTime, startTime without
     * presence flags, since writeString and readString already carry null.
     */
    @Serializable
    data class SleepDay7Data(
        val date: String? = null,
        val endTime: String? = null,
        val startTime: String? = null
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR: Creator<SleepDay7Data> = object : Creator<SleepDay7Data> {
                override fun createFromParcel(parcel: Parcel): SleepDay7Data = SleepDay7Data(
                    date = parcel.readString(),
                    endTime = parcel.readString(),
                    startTime = parcel.readString()
                )

                override fun newArray(size: Int): Array<SleepDay7Data?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(date)
            out.writeString(endTime)
            out.writeString(startTime)
        }

        /**
         * Returns 0 because the three strings written here include no file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * Writes the four fields in constructor order, each behind a 1 or 0 flag. A non-null
     * detailsData appends its own writeToParcel output straight after its flag, which is the
     * layout CREATOR expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (operationType != null) {
            out.writeInt(1)
            out.writeInt(operationType)
        } else out.writeInt(0)
        if (status != null) {
            out.writeInt(1)
            out.writeInt(status)
        } else out.writeInt(0)
        if (sleepId != null) {
            out.writeInt(1)
            out.writeLong(sleepId)
        } else out.writeInt(0)
        if (detailsData != null) {
            out.writeInt(1)
            detailsData.writeToParcel(out, flags)
        } else out.writeInt(0)
    }

    override fun describeContents(): Int = 0
}
