/*
 * Declares the Retrofit endpoints for a user's alarm clocks: reading the clock data and the clock
 * list, changing or removing single clocks, and updating their general settings. Each call is a
 * suspend function that yields a BaseResult, with Unit as the payload type for actions whose only
 * answer is the wrapper.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.AlarmClockBody
import com.solnevik.sleep.beans.req.AlarmClockSettingBody
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.req.CreateAlarmClockBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.AlarmClockResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AlarmClockApi {
    /**
     * Paths start with a slash, so Retrofit resolves them from the base URL's host root and drops
     * any path the base URL carries.
     */
    @GET("/api/Main/GetClockData")
    suspend fun getClockData(): BaseResult<AlarmClockSoundsResult>

    @POST("/api/Main/OpenMyClock")
    suspend fun openClock(@Body body: AlarmClockBody): BaseResult<Unit>

    /**
     * Unlike the other single-clock actions, unlocking takes a LongIdBody rather than an
     * AlarmClockBody.
     */
    @POST("/api/Main/UnlockClock")
    suspend fun unlockClock(@Body body: LongIdBody): BaseResult<Unit>

    @POST("/api/Main/UpdateMyClockGeneralSetting")
    suspend fun updateGeneralSetting(@Body body: AlarmClockSettingBody): BaseResult<Unit>

    /**
     * 关闭闹钟
     */
    @POST("/api/Main/CloseMyClock")
    suspend fun closeClock(@Body body: AlarmClockBody): BaseResult<Unit>

    /**
     * 删除闹钟
     */
    @POST("/api/Main/DeleteMyClock")
    suspend fun deleteClock(@Body body: AlarmClockBody): BaseResult<Unit>

    /**
     * 新增/编辑闹钟
     */
    @POST("/api/Main/CreateOrUpdateMyClock")
    suspend fun createOrUpdateClock(@Body body: CreateAlarmClockBody): BaseResult<Unit>

    /**
     * 获取闹钟列表（数据）
     *
     * */
    @GET("/api/Main/GetMyClockList")
    suspend fun getClockList(): BaseResult<AlarmClockResult>
}
