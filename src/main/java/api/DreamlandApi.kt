/*
 * Exposes the dream-recording list, plus three POST actions on a single recording identified by an
 * IdBody, as Retrofit suspend calls.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.CreateDreamlandBody
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.DreamlandResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DreamlandApi {

    //获取梦乡列表
    @GET("/api/Main/GetDreamRecordingList")
    suspend fun getDreamRecordingList(@Query("createTimestamp") createTimestamp: Long?): BaseResult<DreamlandResult>

    //发布梦乡
    @POST("/api/Main/CreateDreamRecording")
    suspend fun createDreamRecording(@Body createDreamlandBody: CreateDreamlandBody): BaseResult<Unit>

    //分享梦乡
    @POST("/api/Main/ShareDreamRecording")
    suspend fun shareDreamRecording(@Body req: IdBody): BaseResult<Unit>

    //删除梦乡
    @POST("/api/Main/DeleteDreamRecording")
    suspend fun deleteDreamRecording(@Body req: IdBody): BaseResult<Unit>
}
