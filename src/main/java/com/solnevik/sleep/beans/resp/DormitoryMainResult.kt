/*
 * Holds the dormitory main-screen data: the dormitory's counters and flags, a list of members, and
 * for each member their sleep state, an optional profile popup with title stats, and bed items.
 * Every type is @Serializable for kotlinx decoding and also implements Parcelable explicitly so it
 * can be passed between Android components. Each writeToParcel writes fields in the same order
 * that the matching Parcel constructor or createFromParcel reads them. A nullable value is
 * preceded by a 0/1 presence int and a list by its size. Nested objects are written inline in the
 * same parcel: DormitoryMainResult writes UserData, UserData writes PopupData, and PopupData
 * writes AllTitlePicture.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

/**
 * 宿舍主页面数据
 */
@Serializable
data class DormitoryMainResult(
    var id: String?=null,
    val name: String? =null,
    val level: Int?=null,
    val maxProgress: Int?=null,
    val nowProgress: Int?=null,
    val progressRewardNum: Int?=null,
    val userMaxNum: Int?=null,
    val userNowNum: Int?=null,
    val userData: List<UserData>?=null,
    var isAdmin: Boolean? =false, //是否是管理者
    val isPassword: Boolean? =false, //是否需要密码
    val password: String? =null, //密码
    var isCouples:Boolean = false, //是否是情侣宿舍
    var sleepTogetherDays:Int = 0, //一起睡的天数
    val sharePicture:String? = "" , //分享图
    val active:Int = 0,
    val sleepTime:String? = null //睡眠时长
) : Parcelable {

    /**
     * Returns the first label only when isCouples is true; false, which is the default, gives the
     * second label.
     */
    fun couplesText(): String {
        return if (isCouples) "情侣" else "普通"
    }


    /**
     * One member of the dormitory; the Parcel constructor and writeToParcel both handle all
     * fifteen properties in declaration order.
     */
    @Serializable
    data class UserData(
        val id:String? = null,
        val nickName:String? = null,
        val headimgurl:String? = null,
        var sleepStartTime:String? = null,
        var sleepStatus:Int? = null,
        val sleepEndTime:String? = null,
        val isAdmin:Boolean? = null,
        val pictureFrame:String? = null,
        val titlePicture:String? = null,
        val isVip:Boolean = false,
        val planSleepStartTime:String? = null,
        val popupData: PopupData? = null,
        val bedData: List<MyClothesResult.TypeData.DetailsData> = listOf(),
        var isFocus: Boolean = false, //是否关注了
        val zanNum: Long = 0L, //被点赞数
    ):Parcelable{
        /**
         * Profile statistics shown for a member; it is carried inside UserData and written inline
         * in UserData's parcel.
         */
        @Serializable
        data class PopupData(
            val zanNum: Long = 0L, //获赞数
            var isFocus: Boolean = false, //是否关注了
            val sleepDays: Int = 0, //累计入睡天数
            val sleepMaxDays: Int = 0, //单次最大入睡天数
            val sleepTotalDays: Int = 0, // 总共入睡天数
            val userCreateTime: String = "", // 用户创建时间
            val level: Int = 0, //等级
            val allTitlePicture: AllTitlePicture? = null //所有称号
        ) :Parcelable{
            /**
             * Reads the fields in the order writeToParcel writes them. userCreateTime uses !!,
             * which holds because the writer always writes the non-null String field.
             */
            constructor(source: Parcel) : this(
                source.readLong(),
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                if (source.readInt() != 0) AllTitlePicture.createFromParcel(source) else null
            )

            /**
             * Returns 0 because no file descriptors are written.
             */
            override fun describeContents()=0

            /**
             * run makes dest the receiver, so each bare write call goes to the parcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run{
                writeLong(zanNum)
                writeInt((if (isFocus) 1 else 0))
                writeInt(sleepDays)
                writeInt(sleepMaxDays)
                writeInt(sleepTotalDays)
                writeString(userCreateTime)
                writeInt(level)

                // Writes a presence flag and then the nested fields directly, so the reader must
                // call AllTitlePicture.createFromParcel on the same parcel, as the constructor
                // does.
                allTitlePicture.also{
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }

            /**
             * The companion is named CREATOR so the framework can find the creator under that
             * name; the same pattern is used for every type here.
             */
            companion object CREATOR : Parcelable.Creator<PopupData> {
                override fun createFromParcel(source: Parcel): PopupData = PopupData(source)

                override fun newArray(size: Int) = arrayOfNulls<PopupData?>(size)
            }
        }

        /**
         * Title counts plus the list of title strings; it is written inline inside PopupData.
         */
        @Serializable
        data class AllTitlePicture(
            val getNum: Int = 0, //获得数量
            val totalNum: Int = 0, //总称号数量
            val detailData: List<String> = listOf(),
        ):Parcelable{
            override fun describeContents()=0

            /**
             * writeStringList writes the list length followed by each string, and
             * createStringArrayList reads that layout back.
             */
            override fun writeToParcel(dest: Parcel, flags: Int)=dest.run{
                writeInt(getNum)
                writeInt(totalNum)
                writeStringList(detailData)
            }

            companion object CREATOR : Parcelable.Creator<AllTitlePicture> {
                /**
                 * The cast expects a non-null list, which holds for parcels from writeToParcel
                 * because detailData is non-null.
                 */
                override fun createFromParcel(source: Parcel) = AllTitlePicture(
                    source.readInt(),
                    source.readInt(),
                    source.createStringArrayList() as ArrayList<String>,
                )

                /**
                 * Returns an array of the requested size with every slot null.
                 */
                override fun newArray(size: Int) = arrayOfNulls<AllTitlePicture?>(size)
            }
        }

        /**
         * Only a sleepStatus of exactly 3 counts as sleeping; null or any other value gives false.
         */
        fun isSleeping(): Boolean {
            return sleepStatus == 3
        }

        /**
         * Mirrors writeToParcel. For sleepStatus and isAdmin, a presence int of 0 yields null and
         * otherwise the next int is the value. popupData is read only when its flag is non-zero,
         * and bedData is read as a count followed by that many items.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) (source.readInt()) else null,
            source.readString(),
            if (source.readInt() != 0) (source.readInt() != 0) else null,
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            if (source.readInt() != 0) PopupData.createFromParcel(source) else null,
            ArrayList<MyClothesResult.TypeData.DetailsData>().apply {
                // parcelableCreator from kotlinx.parcelize returns the Parcelable.Creator of the
                // reified type. For example, a stored count of 2 reads two DetailsData blocks in a
                // row.
                repeat(source.readInt()) {add(parcelableCreator<MyClothesResult.TypeData.DetailsData>().createFromParcel(source)) }
            },
            source.readInt() != 0,
            source.readLong()
        )
        override fun describeContents()=0

        /**
         * The expression body returns the value of dest.run, which is Unit because writeLong is
         * the last call.
         */
        override fun writeToParcel(dest: Parcel, flags: Int)=dest.run{
            writeString(id)
            writeString(nickName)
            writeString(headimgurl)
            writeString(sleepStartTime)
            // For example, null writes just 0, while a status of 3 writes 1 and then 3.
            // sleepStatus is a var, so it is not smart-cast and needs !!.
            if (sleepStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sleepStatus!!)
            }
            writeString(sleepEndTime)
            // isAdmin is a val, so after the null check it is smart-cast to Boolean without !!.
            if (isAdmin == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAdmin) 1 else 0)
            }
            writeString(pictureFrame)
            writeString(titlePicture)
            writeInt((if (isVip) 1 else 0))
            writeString(planSleepStartTime)

            // Writes a presence flag, then PopupData's fields inline; the constructor reads them
            // with PopupData.createFromParcel.
            popupData.also{
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            // bedData is non-null, so it has no presence flag, only its size and then each item's
            // own fields.
            bedData.also{ list->
                writeInt(list.size)
                list.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // These two fields come last and must stay last to match the final two constructor
            // arguments.
            writeInt((if (isFocus) 1 else 0))
            writeLong(zanNum)
        }

        companion object CREATOR : Parcelable.Creator<UserData> {
            override fun createFromParcel(source: Parcel): UserData = UserData(source)

            override fun newArray(size: Int) = arrayOfNulls<UserData?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the seventeen properties in constructor order; the six nullable Ints each write a
     * presence flag before their value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(name)
        if (level == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(level!!)
        }
        if (maxProgress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxProgress!!)
        }
        if (nowProgress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nowProgress!!)
        }
        if (progressRewardNum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(progressRewardNum!!)
        }
        if (userMaxNum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userMaxNum!!)
        }
        if (userNowNum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userNowNum!!)
        }
        // null writes just 0, while an empty list writes 1 and then 0. A null list therefore comes
        // back as null and an empty list as an empty ArrayList.
        userData.also {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { d ->
                    d.writeToParcel(this, flags)
                }
            }
        }
        // isAdmin is a var and needs !!, while isPassword is a val and is smart-cast.
        if (isAdmin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isAdmin!!) 1 else 0)
        }
        if (isPassword == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isPassword) 1 else 0)
        }
        // writeString accepts null, so password and the other nullable strings need no presence
        // flag.
        writeString(password)
        writeInt(if (isCouples) 1 else 0)
        writeInt(sleepTogetherDays)
        writeString(sharePicture)
        writeInt(active)
        writeString(sleepTime)

    }

    companion object CREATOR : Parcelable.Creator<DormitoryMainResult> {
        override fun createFromParcel(source: Parcel): DormitoryMainResult {
            // Arguments are positional, so each read must match the writer's order; a single extra
            // or missing read shifts every read after it.
            return DormitoryMainResult(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) (source.readInt()) else null,
                if (source.readInt() != 0) (source.readInt()) else null,
                if (source.readInt() != 0) (source.readInt()) else null,
                if (source.readInt() != 0) (source.readInt()) else null,
                if (source.readInt() != 0) (source.readInt()) else null,
                if (source.readInt() != 0) (source.readInt()) else null,
                if (source.readInt() != 0) ArrayList<UserData>().also {
                    // The count written by writeToParcel sets how many UserData entries are read
                    // from the parcel.
                    repeat(source.readInt()) { _ ->
                        it.add(UserData.createFromParcel(source))
                    }
                } else null,
                if (source.readInt() != 0) (source.readInt() != 0) else null,
                if (source.readInt() != 0) (source.readInt() != 0) else null,
               source.readString(),
                source.readInt() != 0,
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readString()
            )
        }

        /**
         * Gives an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<DormitoryMainResult?> {
            return arrayOfNulls(size)
        }
    }
}
