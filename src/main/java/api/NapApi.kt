/*
 * Maps a nap session onto Retrofit: one GET reports whether a nap is running, and three POST calls
 * start it, set its quality and stop it.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.NapEndBody
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.beans.req.NapStatusBody
import com.solnevik.sleep.beans.resp.IsNapResult
import com.solnevik.sleep.beans.resp.NapResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * startSmallSleep and stopSmallSleep take separate body classes but both return NapResult, while
 * setting the quality returns only BaseResult<Unit>.
 */
interface NapApi {

    //是否在睡小猫睡
    @GET("/api/Main/GetIsSmallSleep")
    suspend fun getIsSmallSleep(): BaseResult<IsNapResult>

    //开始午睡
    @POST("/api/Main/StartSmallSleep")
    suspend fun startSmallSleep(@Body req: NapStartBody): BaseResult<NapResult>

    //设置午睡状态
    @POST("/api/Main/SetSmallSleepQuality")
    suspend fun setSmallSleepQuality(@Body req: NapStatusBody): BaseResult<Unit>

    //结束午睡
    @POST("/api/Main/StopSmallSleep")
    suspend fun stopSmallSleep(@Body req: NapEndBody): BaseResult<NapResult>
}
