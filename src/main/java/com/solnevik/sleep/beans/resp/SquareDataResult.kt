/*
 * Models a decoded response with three optional challenge lists, where advanced challenges reuse
 * the activities entry shape. Every property has a default, so missing keys decode to defaults
 * rather than failing.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The lists default to null, so an absent key stays distinguishable from an empty list.
 */
@Serializable
 data class SquareDataResult (
             @SerialName("dailyChallenge")
             val dailyChallenge	: MutableList<DailyChallenge>?	= null,
             @SerialName("activitiesChallenge")
             val activitiesChallenge : MutableList<ActivitiesChallenge>?	= null,
                @SerialName("advancedChallenge")
                val advancedChallenge : MutableList<ActivitiesChallenge>?	= null
    ){
    /**
     * When a key is absent, type becomes 1, endTime an empty string and joinNum zero.
     */
    @Serializable
    data class DailyChallenge (
    /**
    * 类型
    */
    val	type : Int = 1,
    /**
    * 挑战结束时间
    */
    val endTime : String = "",
    /**
    *           参加人数
    */
    val	joinNum : Long = 0,
    val url : String? = null
        )
    /**
     * Serves both activitiesChallenge and advancedChallenge entries.
     */
    @Serializable
    data class ActivitiesChallenge (
    /**
    * ID
    */
        val id : Long? = null,
    /**
    *图片地址
    */
        val picture : String? = null,
        /**
         * 类型
         */
        val	type : Int = 1,
        val url	:String? = null

        )



}
