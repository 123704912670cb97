/*
 * Holds the clothing data the server sends for the "my" page, with a VIP flag, a points count and
 * item types. Each type holds clothing details, and each detail may hold child parts with their
 * own picture, material and position. The details and child parts are Parcelable, so they can move
 * between Android components, and also Serializable, so the whole tree can be saved as JSON with
 * toJson and read back with fromJson. A few fields are mutable (buyNum, isUse, resId, tag,
 * visible), so screens can change them on the same objects they pass around.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import com.solnevik.sleep.nets.NetHelper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * The top-level fields are nullable or have defaults, so a response that leaves out isVip,
 * typeData or points still decodes; a missing points becomes 0.
 */
@Serializable
data class MyClothesResult(
    /**
     * 是否是会员
     */
    val isVip: Boolean? = null,
    val typeData: List<TypeData>? = null,
    /** The cat paws the "my" page shows beside the figure. */
    val points: Int = 0,
) {

    /**
     * A type groups the details for one clothing type. If detailsData is missing it defaults to an
     * empty list, so callers can loop over it without a null check.
     */
    @Serializable
    data class TypeData(
        val id: Int? = null,

        /**
         * 类型名称
         */
        val name: String? = null,
        /**
         * 类型id
         */
        val type: Int = 0,
        val detailsData: List<DetailsData> = emptyList(),
    ) {

        /**
         * isUse and buyNum are constructor vars. That means they are written into parcels, encoded
         * to JSON, and counted by the data class's equals and hashCode, so changing them changes
         * equality. isBought comes from num, not from isPay, so an item with num = 0 reads as not
         * owned even when isPay is true.
         */
        @Parcelize
        @Serializable
        data class DetailsData(
            /**
             * id
             */
            val id: Int = 0,

            /**
             * 服饰对应的材料id
             */
            val itmesId: String = "",
            /**
             * 名称
             */
            val name: String? = null,
            /**
             * 服饰类型
             */
            val type: Int = -1,
            /**
             * 封面图片
             */
            val picture: String? = null,
            /**
             * 素材包
             */
            val materialData: String? = null,
            /**
             * 拥有的数量
             */
            val num: Int = 0,
            /**
             * 排序
             */
            val sort: Int? = null,
            /**
             * 购买所需金币
             */
            val price: Int = 0,
            /**
             * VIP购买所需金币
             */
            val vipPrice: Int? = null,
            /**
             * 最大库存
             */
            val maxNum: Int = 0,

            /**
             * 用户购买了几个
             */
            val payNum: Int = 0,
            /**
             * 是否已经购买
             */
            val isPay: Boolean = false,
            /**
             * 是否已经解锁
             */
            val isUnlock: Boolean = false,
            /**
             * 解锁需要的等级
             */
            val unlockLevel: Int? = null,
            /**
             * 标签图像
             */
            val labelPicture: String? = null,
            /**
             * 是否是vip服饰
             */
            val isVipItems: Boolean = false,
            /**
             * 购买方式
             */
            val payType: Int = 0,
            var isUse: Boolean = false,
            /**
             * 适用性别
             */
            val sex: Int = 0,
            /**
             * 适配用户形象
             */
            val suitList: List<Int> = emptyList(),

            /**
             * 子服装数据
             */
            val childData: List<ChildData>? = null,
            /**
             * 购买次数
             */
            var buyNum: Int = 1,
            /**
             * 宽
             */
            val wide: Float = 0f,
            /**
             * 高
             */
            val high: Float = 0f,
            /**
             * X坐标
             */
            val x: Float = 0f,
            /**
             * Y坐标
             */
            val y: Float = 0f,
            /**
             * Z坐标
             */
            val z: Float = 0f,
        ) : Parcelable {
            /** The scene home's form: a detail made of its child parts only. */
            constructor(childList: List<ChildData>) : this(childData = childList)

            /**
             * buyNum starts at 1, so resetting it brings the purchase count back to its starting
             * value. For example, a count raised to 3 goes back to 1, not 0.
             */
            fun resetBuyNum() {
                buyNum = 1
            }

            /**
             * 是否已经拥有这个服饰
             */
            val isBought: Boolean
                get() = num > 0

            /**
             * A child part stores its size and position as Int, while DetailsData uses Float for
             * the same fields, so moving values between the two needs a conversion. visible
             * defaults to true, so a decoded part is shown unless the data says otherwise.
             */
            @Parcelize
            @Serializable
            data class ChildData(
                /**
                 * 子部件类型
                 */
                val type: Int = -1,
                /**
                 * 子部件名称
                 */
                val name: String? = null,
                /**
                 * 封面图片
                 */
                val picture: String? = null,
                /**
                 * 素材包
                 */
                val materialData: String? = null,
                var resId: Int = 0,

                val wide: Int = 0,
                /**
                 * 高
                 */
                val high: Int = 0,

                /**
                 * X坐标
                 */
                val x: Int = 0,
                /**
                 * Y坐标
                 */
                val y: Int = 0,
                /**
                 * Z坐标
                 */
                val z: Int = 0,

                var tag: String? = null,

                var visible: Boolean = true,
            ) : Parcelable {
                /**
                 * The scene home's form: the picture's size as imgWidth/imgHeight, its name as
                 * type (kept in tag, which finds its view), an animation file as filePath.
                 */
                constructor(
                    resId: Int = 0,
                    imgWidth: Int,
                    imgHeight: Int,
                    x: Int,
                    y: Int,
                    z: Int = 0,
                    type: String? = null,
                    filePath: String? = null,
                    isSelected: Boolean = true,
                ) : this(
                    resId = resId, wide = imgWidth, high = imgHeight, x = x, y = y, z = z,
                    tag = type, materialData = filePath, visible = isSelected
                )
            }
        }
    }

    /**
     * Encoding uses the shared NetHelper.KTJson instance, so that instance's settings decide
     * details such as whether fields with default values are written out.
     */
    fun toJson(): String {
        return NetHelper.KTJson.encodeToString(this)
    }

    companion object {
        /**
         * A null or empty string returns null without calling the decoder. Malformed JSON is not
         * caught here, so the decoder's exception goes up to the caller.
         */
        fun fromJson(json: String?): MyClothesResult? {
            return if (json.isNullOrEmpty()) {
                null
            } else NetHelper.KTJson.decodeFromString<MyClothesResult>(json)
        }
    }
}
