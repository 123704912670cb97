/*
 * Maps the dress-up endpoints onto Retrofit suspend calls: three GET reads with no parameters and
 * two POST purchases.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Both purchase calls take the same BuyDressUpBody and return BuyDressUpResult, and getMyClothes
 * and getHallDecoration share MyClothesResult. A change to any of these shared classes therefore
 * changes both calls that use it.
 */
interface ClothesApi {

    //获取我的猫猫装扮
    @GET("/api/Main/GetMyClothes")
    suspend fun getMyClothes(): BaseResult<MyClothesResult>

    //大厅装扮分组
    @GET("/api/Main/GetAllHallDecoration")
    suspend fun getAllHallDecoration(): BaseResult<AllHallDecorResult>

    //购买大厅装扮
    @POST("/api/Main/BuyHallDecoration")
    suspend fun buyHallDecoration(@Body req: BuyDressUpBody): BaseResult<BuyDressUpResult>

    //购买 我的装扮
    @POST("/api/Main/BuyMyClothes")
    suspend fun buyMyClothes(@Body req: BuyDressUpBody): BaseResult<BuyDressUpResult>

    //获取大厅已穿装饰
    @GET("/api/Main/GetHallDecoration")
    suspend fun getHallDecoration(): BaseResult<MyClothesResult>
}
