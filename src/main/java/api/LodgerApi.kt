/*
 * Wraps the guest features in Retrofit suspend calls. GET calls read the home data, the guest
 * types, guest lists filtered by a Long TypeId and the recent guest queue. POST calls claim
 * rewards, save a guest draw and mark an item as read.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.beans.req.RoomIdBody
import com.solnevik.sleep.beans.resp.CheckInResult
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.beans.resp.LodgerListResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.LodgerTypeResult
import com.solnevik.sleep.beans.resp.MainLodgerResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * receiveGuestAward and saveGuestData take the same QueueIdBody but return different results. The
 * batch claim takes a RoomIdBody and returns the same GuestAwardResult as the single claim.
 * getGuestType and getGuestQueue deliver plain lists inside BaseResult.
 */
interface LodgerApi {

    //获取首页信息
    @GET("/api/Main/GetIndexData")
    suspend fun getIndexData(): BaseResult<MainLodgerResult>

    //获取住客类型
    @GET("/api/Main/GetGuestType")
    suspend fun getGuestType(): BaseResult<List<LodgerTypeResult>>

    //获取住客列表
    @GET("/api/Main/GetGuestList")
    suspend fun getGuestList(
        @Query("TypeId") typeId: Long,
    ): BaseResult<LodgerListResult>


    //领取入住住客奖励
    @POST("/api/Main/ReceiveGuestAward")
    suspend fun receiveGuestAward(
        @Body req: QueueIdBody,
    ): BaseResult<GuestAwardResult>

    //获取最近住客列的住客
    @GET("/api/Main/GetGuestQueue")
    suspend fun getGuestQueue(): BaseResult<List<LodgerQueueResult>>

    //获取住客扭蛋详情（新人老客换一批，恭喜得到）
    @POST("/api/Main/SaveGuestData")
    suspend fun saveGuestData(
        @Body req: QueueIdBody,
    ): BaseResult<CheckInResult>

    //设置为已读
    @POST("/api/Main/SetRead")
    suspend fun setRead(@Body req: IdBody): BaseResult<Unit>

    //一键领取所有入住住客奖励（新人老客换一批，恭喜得到）
    @POST("/api/Main/BatchReceiveGuestAward")
    suspend fun batchReceiveGuestAward(@Body req: RoomIdBody): BaseResult<GuestAwardResult>
}
