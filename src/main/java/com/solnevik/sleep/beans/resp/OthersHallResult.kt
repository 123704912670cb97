package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Another player's inn hall, as a visitor sees it: owner, likes, decoration, tip jar and rooms. */
@Parcelize
@Serializable
data class OthersHallResult(
    val userId: String? = null,
    val nickName: String? = null,
    val headimgurl: String? = null,
    val pictureFrame: String? = null,
    val titlePicture: String? = null,
    val level: Long = 0,
    var zanNum: Long = 0,
    var isZan: Boolean = false,
    var isFocus: Boolean = false,
    val popupData: DormitoryMainResult.UserData.PopupData? = null,
    val hallDecorationData: List<AllHallDecorResult.TypeData>? = null,
    val myClothesData: List<AllHallDecorResult.TypeData>? = null,
    val catClothesData: List<AllHallDecorResult.TypeData>? = null,
    val receiveTip: HostelResult.ReceiveTip? = null,
    val roomsData: List<RoomResult>? = null
) : Parcelable
