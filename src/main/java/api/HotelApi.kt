/*
 * Covers the hotel, room, shop and guard-cat features as Retrofit suspend calls. Reads go out as
 * GET with @Query parameters. Purchases, saves, feeding and upgrades go out as POST with one body
 * object. Several reads return a bare List wrapped in BaseResult, so the list itself is the
 * payload rather than a field of a result class.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyMaterialsBody
import com.solnevik.sleep.beans.req.BuyRoomStyleBody
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.SaveRoomBody
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.beans.resp.GuardDataResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.MallClassResult
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.beans.resp.ReceiveTipResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.beans.resp.RoomStyleDetailResult
import com.solnevik.sleep.beans.resp.RoomStyleResult
import com.solnevik.sleep.beans.resp.StoreDiscount
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HotelApi {

    //购买房间风格
    @POST("/api/Main/BuyRoomStyle")
    suspend fun buyRoomStyle(@Body buyRoomStyleBody: BuyRoomStyleBody): BaseResult<Unit>

    //获取猫猫旅馆信息
    @GET("/api/Main/GetHotelData")
    suspend fun getHotelData(): BaseResult<HostelResult>

    //获取猫猫商店产品分组
    @GET("/api/Main/GetMallClass")
    suspend fun getMallClass(): BaseResult<List<MallClassResult>>

    //获取商城分类物品内容
    @GET("/api/Main/GetMallData")
    suspend fun getMallData(
        @Query("MainClassId") mainClassId: Int,
        @Query("ClassId") ClassId: Int,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int
    ): BaseResult<MallDetailResult>

    //领取小费
    @POST("/api/Main/ReceiveTip")
    suspend fun receiveTip(@Body req: NullBody): BaseResult<ReceiveTipResult>

    //获取猫猫旅馆房间
    @GET("/api/Main/GetHotelRoomData")
    suspend fun getHotelRoomData(): BaseResult<List<RoomResult>>

    //使用猫粮
    @POST("/api/Main/UseCatFood")
    suspend fun useCatFood(@Body req: IdBody): BaseResult<Unit>

    //获取房间样式
    @GET("/api/Main/GetRoomStyleList")
    suspend fun getRoomStyleList(): BaseResult<RoomStyleResult>

    //获取房间详情
    @GET("/api/Main/GetRoomStyleDetail")
    suspend fun getRoomStyleDetail(
        @Query("Id") id: Int,
        @Query("roomId") roomId: String
    ): BaseResult<RoomStyleDetailResult>

    //购买
    @POST("/api/Main/Buy")
    suspend fun buy(@Body materialsBody: BuyMaterialsBody): BaseResult<Unit>

    //获取房间装饰配置
    @GET("/api/Main/GetRoomDecorationData")
    suspend fun getRoomDecorationData(): BaseResult<List<DecorResult>>

    //保存房间装饰内容
    @POST("/api/Main/SaveRoomDecoration")
    suspend fun saveRoomDecoration(@Body req: SaveRoomBody): BaseResult<Unit>

    //喂猫
    @POST("/api/Main/UseCatGift")
    suspend fun useCatGift(@Body req: IdBody): BaseResult<Unit>

    //获取守卫猫数据
    @GET("/api/Main/GetGuardData")
    suspend fun getGuardData(): BaseResult<GuardDataResult>

    //更换守卫猫
    @POST("/api/Main/ChangesGuard")
    suspend fun changesGuard(@Body req: IdBody): BaseResult<Unit>

    //获取猫猫商店产品子分组
    @GET("/api/Main/GetMallPropsClass")
    suspend fun getMallPropsClass(): BaseResult<List<MallClassResult>>

    //获取猫猫商店产品分组 甜品 外观 的子分组列表
    @GET("/api/Main/GetMallPropsData")
    suspend fun getMallPropsData(
        @Query("MainClassId") mainClassId: Int,
        @Query("ClassId") ClassId: Int,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int
    ): BaseResult<MallDetailResult>

    //获取猫猫商店vip优惠
    @GET("/api/Main/GetMallVipPreferential")
    suspend fun getMallVipPreferential(): BaseResult<StoreDiscount>

    //获取金币充值 展示数据
    @GET("/api/Main/GetGoldNum")
    suspend fun getGoldNum(): BaseResult<GoldNumResult>

    //升级酒店
    @POST("/api/Main/UpHotelLevel")
    suspend fun upHotelLevel(@Body req: NullBody): BaseResult<UpgradeHostelResult>
}
