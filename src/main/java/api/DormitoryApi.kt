/*
 * Describes the dormitory service as a Retrofit interface, where each suspend method becomes one
 * HTTP request whose reply is decoded into BaseResult of the named result class. GET methods put
 * their arguments into the URL as @Query pairs. POST methods send a single @Body object through
 * the Retrofit instance's converter. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path segment the base URL has. A non-2xx status
 * makes the suspend call throw instead of returning a BaseResult.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.req.CreateDormitoryBody
import com.solnevik.sleep.beans.req.DormitoryRemoveMemberBody
import com.solnevik.sleep.beans.req.GetDormitoryListBody
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.req.JoinDormitoryBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.ReportBody
import com.solnevik.sleep.beans.req.SendCircleMsgBody
import com.solnevik.sleep.beans.req.StringReportBody
import com.solnevik.sleep.beans.req.TakeDormitoryAwardBody
import com.solnevik.sleep.beans.req.UsePackageBody
import com.solnevik.sleep.beans.resp.AvatarBorderResult
import com.solnevik.sleep.beans.resp.BedResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.CheckCreateStatusResult
import com.solnevik.sleep.beans.resp.CreateDormitoryResult
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.beans.resp.DormitoryCircleUnReadResult
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.DormitoryNumDataResule
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.beans.resp.GetDormitoryAwardResult
import com.solnevik.sleep.beans.resp.GetDormitoryDataResult
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.beans.resp.IsGivingVipResult
import com.solnevik.sleep.beans.resp.MyDormitoryResult
import com.solnevik.sleep.beans.resp.PackageClassifyResult
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.beans.resp.SendCircleMsgResult
import com.solnevik.sleep.beans.resp.ShopDataResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DormitoryApi {

    //账号宿舍列表
    @POST("/api/Main/GetDormitoryList")
    suspend fun getDormitoryList(@Body req: GetDormitoryListBody): BaseResult<DormitoryListResult>

    //获取宿舍首页信息
    @GET("/api/Main/GetDormitoryIndex")
    suspend fun getDormitoryIndex(@Query("id") id: String): BaseResult<DormitoryMainResult>

    //获取宿舍标签库（创建宿舍）
    @GET("/api/Main/GetDormitoryLabel")
    suspend fun getDormitoryLabels(): BaseResult<DormitoryTagResult>

    //获取宿舍聊天记录
    @GET("/api/Main/GetDormitoryChatData")
    suspend fun getDormitoryChatData(
        @Query("id") id: String,
        @Query("time") time: String,
        @Query("type") type: Int,
        @Query("Rows") rows: Int = 20,
    ): BaseResult<DormitoryCircleResult>

    //发送宿舍聊天记录
    @POST("/api/Main/SendChatData")
    suspend fun sendChatData(@Body req: SendCircleMsgBody): BaseResult<SendCircleMsgResult>

    //判断宿舍是否允许赠送vip
    @GET("/api/Main/IsGivingVip")
    suspend fun isGivingVip(): BaseResult<IsGivingVipResult>


    //判断是否能创建宿舍
    @GET("/api/Main/GetCreateDormitoryStatus")
    suspend fun getCreateDormitoryStatus(): BaseResult<CheckCreateStatusResult>

    //获取宿舍未读消息数
    @GET("/api/Main/GetDormitoryChatNoReadNum")
    suspend fun getDormitoryChatUnreadNum(): BaseResult<DormitoryCircleUnReadResult>

    //举报宿舍
    @POST("/api/Main/ReportDormitory")
    suspend fun reportDormitory(@Body req: StringReportBody): BaseResult<Unit>


    //举报这条聊天信息
    @POST("/api/Main/ReportDormitoryChat")
    suspend fun reportDormitoryChat(@Body req: ReportBody): BaseResult<Unit>


    //更换宿舍聊天底框
    @POST("/api/Main/UseChatBoxPicture")
    suspend fun useChatBoxPicture(@Body req: ItemsIdBody): BaseResult<Unit>


    //获取宿舍周报内容
    @GET("/api/Main/GetDormitoryWeekly")
    suspend fun getDormitoryWeekly(
        @Query("id") id: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
    ): BaseResult<DormitoryWeekPaperResult>


    //获取在线/加入宿舍人数
    @GET("/api/Main/GetDormitoryPeopleNumData")
    suspend fun getDormitoryPeopleNumData(): BaseResult<DormitoryNumDataResule>

    //获取宿舍具体信息
    @GET("/api/Main/GetMyDormitoryData")
    suspend fun getMyDormitoryData(): BaseResult<MyDormitoryResult>

    //给宿舍成员发送睡觉提醒
    @POST("/api/Main/RemindSleep")
    suspend fun remindSleep(@Body req: NullBody): BaseResult<Unit>

    //打开宿舍商城
    @GET("/api/Main/GetDormitoryMallList")
    suspend fun getDormitoryMallList(): BaseResult<ShopDataResult>

    //获取猫猫旅馆赠送当天赠送vip数据
    @GET("/api/Main/GetGivingVipData")
    suspend fun getGivingVipData(): BaseResult<GivingVipDataResult>

    //创建宿舍或者编辑宿舍
    @POST("/api/Main/CreateOrUpdateDormitory")
    suspend fun createOrUpdateDormitory(@Body req: CreateDormitoryBody): BaseResult<CreateDormitoryResult>

    //删除宿舍
    @POST("/api/Main/LogoutDormitory")
    suspend fun logoutDormitory(@Body req: IdBody): BaseResult<Unit>

    //脱下宿舍周边
    @POST("/api/Main/RemoveChatBoxPicture")
    suspend fun removeChatBoxPicture(@Body req: ItemsIdBody): BaseResult<Unit>

    //获取宿舍信息
    @GET("/api/Main/GetDormitoryData")
    suspend fun getDormitoryData(@Query("id") id: String): BaseResult<DormitoryInfoResult>

    //用头像框
    @POST("/api/Main/UsePictureFrame")
    suspend fun usePictureFrame(@Body itemsIdBody: ItemsIdBody): BaseResult<Unit>

    //脱下头像框
    @POST("/api/Main/RemovePictureFrame")
    suspend fun removePictureFrame(@Body req: ItemsIdBody): BaseResult<Unit>

    //头像框
    @GET("/api/Main/GetPictureFrame")
    suspend fun getPictureFrame(): BaseResult<AvatarBorderResult>

    //获取背包数据
    @GET("/api/Main/GetBackData")
    suspend fun getBackData(@Query("typeId") typeId: Long): BaseResult<PackageDataResult>

    //获取宿舍进度奖励
    @GET("/api/Main/GetDormitoryProgressReward")
    suspend fun getDormitoryProgressReward(): BaseResult<DormitoryAwardsResult>

    //加入宿舍
    @POST("/api/Main/JoinDormitory")
    suspend fun joinDormitory(@Body req: JoinDormitoryBody): BaseResult<CreateDormitoryResult>

    //购买宿舍周边，包括头像框
    @POST("/api/Main/DormitoryMallBuy")
    suspend fun dormitoryMallBuy(@Body req: LongIdBody): BaseResult<Unit>


    // 使用背包
    @POST("/api/Main/UseBackData")
    suspend fun useBackData(@Body usePackageBody: UsePackageBody): BaseResult<Unit>

    // 领取进度奖
    @POST("/api/Main/DormitoryProgressReward")
    suspend fun dormitoryProgressReward(@Body req: TakeDormitoryAwardBody): BaseResult<GetDormitoryAwardResult>

    /**
     * 宿舍换装
     */
    //获取宿舍信息
    @GET("/api/Main/GetDormitoryUpdateData")
    suspend fun getDormitoryUpdateData(@Query("id") id: String): BaseResult<GetDormitoryDataResult>

    //获取床铺商店
    @GET("/api/Main/GetBedStore")
    suspend fun getBedStore(): BaseResult<BedResult>

    //管理用户，踢出用户
    @POST("/api/Main/DormitoryRemoveUser")
    suspend fun dormitoryRemoveUser(@Body req: DormitoryRemoveMemberBody): BaseResult<Unit>

    //购买床铺商店
    @POST("/api/Main/BuyBedStore")
    suspend fun buyBedStore(@Body req: BuyDressUpBody): BaseResult<BuyDressUpResult>

    // 获取背包物品分类
    @GET("/api/Main/GetBackType")
    suspend fun getBackType(): BaseResult<PackageClassifyResult>

}
