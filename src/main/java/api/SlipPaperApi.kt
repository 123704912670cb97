/*
 * Declares the Retrofit endpoints for good-night notes and slip-paper chats, together with the
 * checks, lists, unread counts, reports and blacklist changes around them. GET calls carry their
 * inputs in the query string, and POST calls send one body object. Every call suspends and returns
 * a BaseResult, with a Unit payload where the server sends back nothing more.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.DelChatBody
import com.solnevik.sleep.beans.req.ReportBody
import com.solnevik.sleep.beans.req.SendCircleMsgBody
import com.solnevik.sleep.beans.req.SendGoodNightBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.CanSayGoodNightResult
import com.solnevik.sleep.beans.resp.ChatListResult
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.GoodNightTextResult
import com.solnevik.sleep.beans.resp.SendCircleMsgResult
import com.solnevik.sleep.beans.resp.SendGoodNightResult
import com.solnevik.sleep.beans.resp.UnreadNumResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getSlipPaperList has no default for Rows, so callers must pass it. getSlipPaperChatData defaults
 * Rows to 20 and takes its time cursor as a String.
 */
interface SlipPaperApi {
    /**
     * 能否发送晚安纸条
     */
    @GET("/api/Main/GetIsGoodNight")
    suspend fun getIsGoodNight(@Query("userId") userId: String): BaseResult<CanSayGoodNightResult>

    /**
     * 获取晚安纸条列表
     */
    @GET("/api/Main/GetGoodNightList")
    suspend fun getGoodNightList(): BaseResult<GoodNightTextResult>

    /**
     * 发送晚安纸条
     */
    @POST("/api/Main/SendGoodNight")
    suspend fun sendGoodNight(@Body body: SendGoodNightBody): BaseResult<SendGoodNightResult>

    /**
     * 获取纸条聊天列表
     */
    @GET("/api/Main/GetSlipPaperList")
    suspend fun getSlipPaperList(@Query("Page") page: Int, @Query("Rows") rows: Int): BaseResult<ChatListResult>

    /**
     * 获取聊天数据
     */
    @GET("/api/Main/GetSlipPaperChatData")
    suspend fun getSlipPaperChatData(
        @Query("id") id: String,
        @Query("userId") userId: String,
        @Query("time") time: String,
        @Query("type") type: Int,
        @Query("Rows") rows: Int = 20
    ): BaseResult<DormitoryCircleResult>

    @GET("/api/Main/GetSlipPaperUnread")
    suspend fun getSlipPaperUnread(): BaseResult<UnreadNumResult>

    @POST("/api/Main/SendSlipPaper")
    suspend fun sendSlipPaper(@Body body: SendCircleMsgBody): BaseResult<SendCircleMsgResult>

    /**
     * The Kotlin parameter is userId, but the query key sent is id. The result reuses the UserData
     * type nested in DormitoryMainResult.
     */
    @GET("/api/Main/GetUserPopupData")
    suspend fun getUserPopupData(@Query("id") userId: String): BaseResult<DormitoryMainResult.UserData>

    @POST("/api/Main/ReportSlipPaper")
    suspend fun reportSlipPaper(@Body body: ReportBody): BaseResult<Unit>

    /**
     * Adding to and removing from the blacklist both send a UserIdBody, so the two calls identify
     * the user in the same way.
     */
    @POST("/api/Main/JoinBlacklist")
    suspend fun joinBlacklist(@Body body: UserIdBody): BaseResult<Unit>

    @POST("/api/Main/RemoveBlacklist")
    suspend fun removeBlacklist(@Body body: UserIdBody): BaseResult<Unit>

    /**
     * The body parameter is named id, yet it holds a whole DelChatBody, which is serialized as the
     * request body.
     */
    @POST("/api/Main/DelSlipPaperList")
    suspend fun delSlipPaperList(@Body id: DelChatBody) : BaseResult<Unit>
}
