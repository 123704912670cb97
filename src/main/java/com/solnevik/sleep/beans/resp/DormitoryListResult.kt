/*
 * Serializable dormitory-list response: the caller's dormitory id and stamp count, plus nullable
 * dormitory entries that each map their couples flag to a label.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * A missing createLevel key decodes to 3, while the other missing keys decode to null.
 */
@Serializable
data class DormitoryListResult(
    val dormitoryStampsNum: Int? = null,
    val myDormitoryId: String? = null,
    val detailsData: MutableList<DetailsData>? =null,
    val createLevel: Int? = 3
){


    /**
     * Missing level, weekSuccSleep or isCouples keys decode to 0, 0 and false.
     */
    @Serializable
    data class DetailsData(
        val id: String?=null,
        val name: String?=null,
        val headimgurl:String?=null,
        val sleepTime: String?=null,
        val isPassword: Boolean?=null,
        val announcement: String?=null,
        val labelStr: MutableList<String>?=null,
        val userMaxNum: Int? = null,
        val userNowNum: Int? = null,
        val pictureFrame: String?=null,
        val active: Int? = null,
        val level: Int = 0,
        val weekSuccSleep: Int = 0,
        val titlePicture: String? = null,
        val isCouples: Boolean = false, //是否是情侣宿舍
    ){
        /**
         * Gives the couples label when isCouples is true, else the ordinary one.
         */
        fun couplesText():String{
            return if(isCouples){
                "情侣"
            }else{
                "普通"
            }
        }
    }
}
