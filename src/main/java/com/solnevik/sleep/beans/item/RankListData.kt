/*
 * Bundles the header texts, the rank, the streak day count and a user list, and moves them through
 * a Parcel. writeToParcel and Creator must keep the same field order.
 */
package com.solnevik.sleep.beans.item

import android.os.Parcel
import android.os.Parcelable
import com.solnevik.sleep.beans.resp.RankResult

/**
 * @param prefixText 前文
 * @param suffixText 后缀
 * @param dayNum 连续打卡天数
 */
data class RankListData(
    val prefixText: String = "",
    val suffixText: String = "",
    val ranking: Int = 0,
    val dayNum: Int = 0,
    val items: List<RankResult.UserItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prefixText)
        dest.writeString(suffixText)
        dest.writeInt(ranking)
        dest.writeInt(dayNum)
        // The count is written before the items so the reader knows how many records follow. For
        // example, 3 users write 3, then three item records.
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    class Creator : Parcelable.Creator<RankListData> {
        override fun createFromParcel(parcel: Parcel): RankListData {
            // Arguments are evaluated left to right, so the reads follow the written order. Both
            // strings were written non-null, so the !! calls hold for parcels made by
            // writeToParcel.
            return RankListData(parcel.readString()!!, parcel.readString()!!, parcel.readInt(),parcel.readInt(),parcel.readInt().let {size->
                ArrayList<RankResult.UserItem>(size).also {
                    // With a size of 0, the range 1..0 is empty and the list stays empty.
                    for (index in 1..size) {
                        it.add(RankResult.UserItem.CREATOR.createFromParcel(parcel))
                    }
                }
            })
        }
        override fun newArray(size: Int): Array<RankListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankListData> = Creator()
    }
}
