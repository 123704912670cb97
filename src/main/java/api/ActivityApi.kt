package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.ActivityIsReadBody
import com.solnevik.sleep.beans.req.CidBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.RepoActivateBody
import com.solnevik.sleep.beans.req.UTokenBody
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.beans.resp.AreaCodeResult
import com.solnevik.sleep.beans.resp.BoxNewResult
import com.solnevik.sleep.beans.resp.BoxResult
import com.solnevik.sleep.beans.resp.MsgResult
import com.solnevik.sleep.beans.resp.RewardResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.ResponseBody

/**
 * getSysConfig and getCalendarData declare ResponseBody as their return type rather than BaseResult. Code
 * written against BaseResult cannot take their results as declared. getInteractiveMsg is paged
 * like the other list calls, with Rows defaulting to 10. Several POSTs here take a NullBody
 * without a default, so callers must pass one.
 */
interface ActivityApi {


    /**
     * 获取系统配置
     */
    @GET("/api/Main/GetSysConfig")
    suspend fun getSysConfig(): ResponseBody


    /**
     * 获取活动列表数据
     */
    @GET("/api/Main/GetActivityList")
    suspend fun getActivityList(): BaseResult<ActivityResult>


    /**
     * 表示当前活动已读
     */
    @POST("/api/Main/SetActivityRead")
    suspend fun setActivityRead(@Body body: ActivityIsReadBody): BaseResult<Unit>


    /**
     * 获取互动消息列表
     */
    @GET("/api/Main/GetInteractiveMsg")
    suspend fun getInteractiveMsg(@Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<MsgResult>


    /**
     * 获取日历数据
     */
    @GET("/api/Main/GetCalendarData")
    suspend fun getCalendarData(): ResponseBody


    /**
     * 设置宝箱状态
     */
    @POST("/api/Main/SetTreasureChestStatus")
    suspend fun setTreasureChestStatus(@Body body: NullBody): BaseResult<Unit>

    /**
     * 获取宝箱数据
     */
    @GET("/api/Main/GetTreasureChestData")
    suspend fun getTreasureChestData(): BaseResult<BoxResult>


    /**
     * 获取宝箱新标记
     */
    @GET("/api/Main/GetTreasureChestNewLabel")
    suspend fun getTreasureChestNewLabel(): BaseResult<BoxNewResult>


    /**
     * 绑定推送相关信息
     */
    @POST("/api/Main/BindingGeTuiCid")
    suspend fun bindGeTuiCid(@Body body: CidBody): BaseResult<Unit>

    /**
     * 激活
     */
    @POST("/api/Main/Activate")
    suspend fun activate(@Body body: RepoActivateBody): BaseResult<Unit>

    /**
     * 绑定UToken信息
     */
    @POST("/api/Main/BindingUToken")
    suspend fun bindUToken(@Body body: UTokenBody): BaseResult<Unit>

    /**
     * 获取手机区号
     */
    @GET("/api/Main/GetPhoneAreaCode")
    suspend fun getPhoneAreaCode(): BaseResult<AreaCodeResult>


    /**
     * The default NullBody lets callers write highlyPraise() with no argument. Unlike most
     * bodiless POSTs in this file, it returns a RewardResult.
     */
    @POST("/api/Main/HighlyPraise")
    suspend fun highlyPraise(@Body body: NullBody = NullBody()): BaseResult<RewardResult>


}
