/*
 * Social endpoints for visiting other users: liking via setZan, following and unfollowing, and
 * reading another user's guest queue and hotel room. They also cover taking from that user's tip
 * jar and paging the followed, random and dormitory friend lists. All of them are Retrofit suspend
 * calls that return BaseResult.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.beans.resp.StealTipJarResult
import com.solnevik.sleep.beans.resp.VisitResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The POST actions take a UserIdBody, while the reads pass the same user as a userId query string.
 * The paged lists send Page plus Rows, which defaults to 10. getRandomFriends sends searchStr only
 * when it is non-null, because Retrofit drops null query values. So page 1 without a search
 * becomes ?Page=1&Rows=10.
 */
interface VisitApi {

    /**
     * 对用户进行点赞
     */
    @POST("/api/Main/SetZan")
    suspend fun setZan(@Body body: UserIdBody): BaseResult<Unit>


    /**
     * 对用户进行关注
     */
    @POST("/api/Main/SetFocus")
    suspend fun setFocus(@Body body: UserIdBody): BaseResult<Unit>


    /**
     * 取消关注
     */
    @POST("/api/Main/CancelFocus")
    suspend fun cancelFocus(@Body body: UserIdBody): BaseResult<Unit>


    /**
     * 获取别的用户住客队列信息
     */
    @GET("/api/Main/GetOtherGuestQueue")
    suspend fun getOtherGuestQueue(@Query("userId") userId: String): BaseResult<List<LodgerQueueResult>>


    /**
     * 获取别人的酒店信息
     */
    @GET("/api/Main/GetOtherHotelRoomData")
    suspend fun getOtherHotelRoomData(@Query("userId") userId: String): BaseResult<OthersHallResult>

    /**
     * 偷取小费
     */
    @POST("/api/Main/StealReceive")
    suspend fun stealReceive(@Body body: UserIdBody): BaseResult<StealTipJarResult>


    /**
     * 获取我关注的用户数据
     */
    @GET("/api/Main/GetMyFocusData")
    suspend fun getMyFocusData(@Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<VisitResult>


    /**
     * 随机获取用户数据
     */
    @GET("/api/Main/GetRandomFriends")
    suspend fun getRandomFriends(
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10,
        @Query("searchStr") searchStr: String? = null
    ): BaseResult<VisitResult>


    /**
     * 获取宿友列表
     */
    @GET("/api/Main/GetDormitoryFriends")
    suspend fun getDormitoryFriends(
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10
    ): BaseResult<VisitResult>

}
