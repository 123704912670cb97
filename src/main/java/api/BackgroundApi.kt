/*
 * Two parameterless Retrofit GET calls, one returning DynamicBackgroundResult and one
 * MPW146Result, each wrapped in BaseResult and awaited as a suspend function.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.beans.resp.MPW146Result
import retrofit2.http.GET

interface BackgroundApi {
    @GET("/api/Main/GetSleepBackgroundData")
    suspend fun getSleepBackgroundData(): BaseResult<DynamicBackgroundResult>

    @GET("/api/Main/GetMicroPaymentsWindow146")
    suspend fun getMicroPaymentsWindow146(): BaseResult<MPW146Result>
}
