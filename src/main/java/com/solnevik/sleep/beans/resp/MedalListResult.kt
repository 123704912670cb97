/*
 * MedalListResult is a kotlinx.serialization model for a medal list: two counts plus achievement
 * groups, each holding a list of medal detail records. AchievementType and DetailsData also
 * implement Android's Parcelable by hand. Each writeToParcel must write fields in exactly the
 * order its Creator reads them back, or every later field is misread. Nullable numbers, booleans
 * and lists are written as a presence int (0 for null, 1 for present) followed by the value. The
 * outer class itself is not Parcelable.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * achievementType has no default, so kotlinx.serialization requires the key in the input even
 * though its value may be null.
 */
@Serializable
data class MedalListResult(
    val getNum: Int=0,
    val totalNum: Int=1,//勋章数量
    val achievementType: List<AchievementType>?
) {
    @Serializable
    data class AchievementType(
        val typeName: String,
        val detailsData: List<DetailsData>?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AchievementType> = Creator()
        }

        class Creator : Parcelable.Creator<AchievementType> {
            override fun createFromParcel(parcel: Parcel): AchievementType {
                // The !! matches writeToParcel, which only ever writes the non-null typeName here.
                return AchievementType(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // Reads exactly size items in a row through DetailsData's creator. For
                        // example, the ints 1 and 2 are followed by two inline DetailsData
                        // records.
                        ArrayList<DetailsData>(size).apply {
                            var index = 0
                            while (index != size) {
                                add(DetailsData.CREATOR.createFromParcel(parcel))
                                index++
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AchievementType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means no file descriptors are carried in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(typeName)
            val details = detailsData
            // A null list is written as 0; otherwise 1, the size and each item
            if (details == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(details.size)
                for (item in details) {
                    // Items go in inline with no per-item header, so the reader must call
                    // DetailsData.CREATOR directly rather than a typed-list helper.
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Every field is nullable so partial JSON still decodes; isRead and isWear are var so they can
     * be updated after decoding.
     */
    @Serializable
    data class DetailsData(
        val id: Long? = null,
        val name: String? = null,
        val medalPicture: String? = null,
        val lockMedalPicture: String? = null,
        val titlePicture: String? = null,
        val lockTitlePicture: String? = null,
        val unlockNum: Int? = null,
        val nowNum: Int? = null,
        val isUnlock: Boolean? = null,
        var isRead: Boolean? = null,
        var isWear: Boolean? = null,
        val unlockTime: String? = null,
        val sort: Int? = null,
        val describe: String? = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailsData> = Creator()
        }

        class Creator : Parcelable.Creator<DetailsData> {
            override fun createFromParcel(parcel: Parcel): DetailsData {
                // Kotlin evaluates these arguments left to right, so each flag int is consumed
                // just before its value. For isUnlock, true is stored as 1,1 and false as 1,0, and
                // both read back correctly; null is a single 0 with no value int.
                return DetailsData(
                    if (parcel.readInt()==0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else (parcel.readInt()!=0),
                    if (parcel.readInt()==0) null else (parcel.readInt()!=0),
                    if (parcel.readInt()==0) null else (parcel.readInt()!=0),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DetailsData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Nullable primitives are preceded by a presence flag (0 = null, 1 = value follows)
            val idValue = id
            if (idValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(idValue)
            }
            // Strings need no presence flag because Parcel.writeString and readString carry null
            // themselves.
            dest.writeString(name)
            dest.writeString(medalPicture)
            dest.writeString(lockMedalPicture)
            dest.writeString(titlePicture)
            dest.writeString(lockTitlePicture)
            val unlockNumValue = unlockNum
            if (unlockNumValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(unlockNumValue)
            }
            val nowNumValue = nowNum
            if (nowNumValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(nowNumValue)
            }
            val isUnlockValue = isUnlock
            if (isUnlockValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Booleans are stored as ints, 1 for true and 0 for false, and read back as value
                // != 0.
                dest.writeInt(if (isUnlockValue) 1 else 0)
            }
            val isReadValue = isRead
            if (isReadValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isReadValue) 1 else 0)
            }
            val isWearValue = isWear
            if (isWearValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isWearValue) 1 else 0)
            }
            dest.writeString(unlockTime)
            val sortValue = sort
            if (sortValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sortValue)
            }
            // describe is the last field read by createFromParcel, so any new field must be added
            // at the same position on both sides.
            dest.writeString(describe)
        }
    }
}
