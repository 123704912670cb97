/*
 * Declares the achievement calls for a Retrofit client as suspend functions: two GET reads and
 * three POST actions, each with its reply wrapped in BaseResult.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.CheckMedalReadResult
import com.solnevik.sleep.beans.resp.MedalListResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The three POST calls each send one LongIdBody and expect BaseResult<Unit>, so their replies
 * carry nothing beyond the wrapper itself.
 */
interface AchievementApi {

    //获取成就列表
    @GET("/api/Main/GetAchievementData")
    suspend fun getAchievementData(): BaseResult<MedalListResult>

    //卸下成就
    @POST("/api/Main/TakeOffAchievement")
    suspend fun takeOffAchievement(@Body longIdBody: LongIdBody): BaseResult<Unit>

    //设置已读
    @POST("/api/Main/ReadAchievement")
    suspend fun readAchievement(@Body req: LongIdBody): BaseResult<Unit>


    //获取是否有新成就
    @GET("/api/Main/GetAchievementIsRead")
    suspend fun getAchievementIsRead(): BaseResult<CheckMedalReadResult>

    //更换成就
    @POST("/api/Main/WearAchievement")
    suspend fun wearAchievement(@Body req: LongIdBody): BaseResult<Unit>

}
