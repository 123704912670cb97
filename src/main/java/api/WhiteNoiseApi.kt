/*
 * Serves white-noise content: the official and free-choice sets, typed paged listings and the
 * user's favorites. It also handles user creations, which can be published, played, deleted and
 * listed. Each call is a Retrofit suspend function that returns a BaseResult wrapper. Adding a
 * favorite returns an AddNoiseLikeResult, while removing one and every creation action return
 * Unit.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.NoiseAddLikeBody
import com.solnevik.sleep.beans.req.PublishCreateBody
import com.solnevik.sleep.beans.resp.AddNoiseLikeResult
import com.solnevik.sleep.beans.resp.FreeChoiceResult
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.beans.resp.OfficialRecommendResult
import com.solnevik.sleep.beans.resp.SelfCreateResult
import com.solnevik.sleep.beans.resp.UserCreateResult
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * delWhiteNoiseFavorites, playWhiteNoiseAuthoring and delWhiteNoiseAuthoring all take a
 * LongIdBody. Only the endpoint tells the server which kind of id it holds, and the compiler
 * cannot tell a favorite id from a creation id. getWhiteNoiseData has no Rows default, unlike the
 * other paged calls, which send 10, so callers choose both Type and page size.
 * getWhiteNoiseAuthoring is unpaged, while getMyWhiteNoiseAuthoring pages.
 */
interface WhiteNoiseApi {

    //白噪音-官方推荐
    @GET("/api/Main/GetWhiteNoiseData155gftj")
    suspend fun getWhiteNoiseOfficialData(): BaseResult<OfficialRecommendResult>

    //白噪音-随意选择
    @GET("/api/Main/GetWhiteNoiseData155zyxz")
    suspend fun getWhiteNoiseFreeChoice(): BaseResult<FreeChoiceResult>

    //白噪音-获取用户收藏
    @GET("/api/Main/GetWhiteNoiseFavorites")
    suspend fun getWhiteNoiseFavorites(@Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<LikeNoiseResult>

    //白噪音-删除白噪音收藏
    @POST("/api/Main/DelWhiteNoiseFavorites")
    suspend fun delWhiteNoiseFavorites(@Body bean: LongIdBody): BaseResult<Unit>

    //白噪音-添加白噪音收藏
    @POST("/api/Main/SaveWhiteNoiseFavorites")
    suspend fun saveWhiteNoiseFavorites(@Body bean: NoiseAddLikeBody): BaseResult<AddNoiseLikeResult>


    //白噪音数据
    @GET("/api/Main/GetWhiteNoiseData")
    suspend fun getWhiteNoiseData(
        @Query("Type") type: Int, @Query("Page") page: Int, @Query("Rows") rows: Int
    ): BaseResult<WhiteNoiseResult>


    //白噪音-获取用户创作
    @GET("/api/Main/GetWhiteNoiseAuthoring")
    suspend fun getWhiteNoiseAuthoring(): BaseResult<UserCreateResult>


    //白噪音-发布创作
    @POST("/api/Main/AuthoringWhiteNoise")
    suspend fun authoringWhiteNoise(@Body bean: PublishCreateBody): BaseResult<Unit>


    //白噪音-播放创作
    @POST("/api/Main/PlayWhiteNoiseAuthoring")
    suspend fun playWhiteNoiseAuthoring(@Body bean: LongIdBody): BaseResult<Unit>


    //白噪音-删除白噪音创作
    @POST("/api/Main/DelWhiteNoiseAuthoring")
    suspend fun delWhiteNoiseAuthoring(@Body bean: LongIdBody): BaseResult<Unit>


    //白噪音-获取我的创作
    @GET("/api/Main/GetMyWhiteNoiseAuthoring")
    suspend fun getMyWhiteNoiseAuthoring(@Query("Page") page: Int, @Query("Rows") rows: Int = 10): BaseResult<SelfCreateResult>


}
