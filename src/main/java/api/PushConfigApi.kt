/*
 * Saves and fetches push settings through two Retrofit suspend calls wrapped in BaseResult.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.resp.PushConfigResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Saving returns Unit, so call getPushConfig again to show the stored settings.
 */
interface PushConfigApi {
    /**
     * 保存配置
     */
    @POST("/api/Main/SavePushConfig")
    suspend fun savePushConfig(@Body body: PushConfigBody): BaseResult<Unit>

    /**
     * 获取配置
     */
    @GET("/api/Main/GetPushConfig")
    suspend fun getPushConfig(): BaseResult<PushConfigResult>


}
