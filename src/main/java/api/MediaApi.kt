/*
 * Uploads pictures and audio as multipart POSTs and fetches VIP reward data, all as suspend calls
 * that return a BaseResult.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.GetVipRewardDataResult
import com.solnevik.sleep.beans.resp.UploadFileResult
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface MediaApi {

    @Multipart
    @POST("api/Main/PutPicture")
    suspend fun putPicture(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseResult<UploadFileResult>

    @Multipart
    @POST("api/Main/PutAudio")
    suspend fun putAudio(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseResult<UploadFileResult>

    /**
     * 获取vip领取数据
     */
    @GET("/api/Main/GetVipRewardData")
    suspend fun getVipRewardData(): BaseResult<GetVipRewardDataResult>
}
