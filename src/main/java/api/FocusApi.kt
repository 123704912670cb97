/*
 * Declares the focus-session endpoints for Retrofit. GET calls read the default tomato text, the
 * saved titles, the count-card info and paged statistics. POST calls end a session or create,
 * update and delete titles. Each method suspends until its request completes and yields BaseResult
 * of its result class.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.EndTomatoBody
import com.solnevik.sleep.beans.req.FocusBody
import com.solnevik.sleep.beans.req.FocusTitleBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import com.solnevik.sleep.beans.resp.FocusResult
import com.solnevik.sleep.beans.resp.FocusStatResult
import com.solnevik.sleep.beans.resp.FocusTitleResult
import com.solnevik.sleep.beans.resp.TomatoTextResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getFocusStatistical requires Page but defaults Rows to 10, so a call with only page 2 sends
 * Page=2&Rows=10. stopFocusNew and stopFocusTomato take different body classes, yet both return
 * FocusResult.
 */
interface FocusApi {


    //获取默认番茄提示语
    @GET("/api/Main/GetFocusTomatoCopy")
    suspend fun getFocusTomatoCopy(): BaseResult<TomatoTextResult>


    //删除专注标题
    @POST("/api/Main/DeleteFocusTitle")
    suspend fun deleteFocusTitle(@Body req: LongIdBody): BaseResult<Unit>

    //获取专注标题
    @GET("/api/Main/GetFocusTitle")
    suspend fun getFocusTitle(): BaseResult<FocusTitleResult>




    //获取专注记录
    @GET("/api/Main/GetFocusStatistical")
    suspend fun getFocusStatistical(
        @Query("Page") page:Int,
        @Query("Rows") rows:Int=10
    ):BaseResult<FocusStatResult>


    //结束专注记录
    @POST("/api/Main/StopFocusNew")
    suspend fun stopFocusNew(@Body req: FocusBody): BaseResult<FocusResult>

    //获取次数卡信息
    @GET("/api/Main/GetFocusCardNum")
    suspend fun getFocusCardNum():BaseResult<FocusCardInfoResult>

    //结束番茄钟
    @POST("/api/Main/StopFocusTomato")
    suspend fun stopFocusTomato(@Body endTomatoBody: EndTomatoBody): BaseResult<FocusResult>

    //创建或更新专注标题
    @POST("/api/Main/CreateOrUpdateFocusTitle")
    suspend fun createOrUpdateFocusTitle(@Body focusTitleBody: FocusTitleBody): BaseResult<Unit>
}
