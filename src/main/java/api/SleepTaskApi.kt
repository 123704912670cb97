/*
 * Covers the server side of a sleep session and the plans around it. That means starting and
 * stopping a session, reporting sleep quality, and checking for and recording a failed session. It
 * also covers customized plans, targets, the five-day plan, and stored and weekly sleep data.
 * Every method is a Retrofit suspend call that returns a BaseResult carrying a typed payload or
 * Unit. Each path starts with a slash, so Retrofit resolves it against the host root of the base
 * URL. Because the calls are suspend and return the body type, a non-2xx response is thrown as an
 * exception rather than returned as a BaseResult.
 */
package api

import app.alarm.DateUtils
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.DaysBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.ReportStatusBody
import com.solnevik.sleep.beans.req.RerecordSleepBody
import com.solnevik.sleep.beans.req.SaveModelBody
import com.solnevik.sleep.beans.req.SaveTargetBody
import com.solnevik.sleep.beans.req.SleepTaskCustomBody
import com.solnevik.sleep.beans.req.TimeBody
import com.solnevik.sleep.beans.resp.CheckTaskInterruptResult
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.EstimateRewardResult
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.beans.resp.PlanRewardResult
import com.solnevik.sleep.beans.resp.RerecordSleepCoinResult
import com.solnevik.sleep.beans.resp.SevenDaysSleepData
import com.solnevik.sleep.beans.resp.SleepTaskCustomResult
import com.solnevik.sleep.beans.resp.SleepTaskResult
import com.solnevik.sleep.beans.resp.SleepTaskStatusResult
import com.solnevik.sleep.beans.resp.SleepWeekDataResult
import com.solnevik.sleep.beans.resp.StartSleepNewResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.TaskInterruptResult
import com.solnevik.sleep.beans.resp.WhiteListResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin fills in default arguments at the call site before Retrofit sees the call. startSleep,
 * stopSleep and sleepFail build a fresh TimeBody on each call. getIsSleepFail reads DateUtils'
 * current timestamp at the moment it is called, so a repeated call sends a newer time.
 * getRewardData has no such default and needs the time passed in. endCustomizedPlan has no default
 * NullBody, unlike fiveDaysShare, so its callers must supply one.
 */
interface SleepTaskApi {

    /**
     * 开始睡眠
     */
    @POST("/api/Main/StartSleepNew")
    suspend fun startSleep(@Body body: TimeBody = TimeBody()): BaseResult<StartSleepNewResult>

    /**
     * 结束睡眠
     */
    @POST("/api/Main/StopSleepNew")
    suspend fun stopSleep(@Body body: TimeBody = TimeBody()): BaseResult<StopSleepResult>

    /**
     * 设置深度睡眠，浅度睡眠等状态
     */
    @POST("/api/Main/SetSleepQuality")
    suspend fun setSleepQuality(@Body body: ReportStatusBody): BaseResult<Unit>

    /**
     * 睡眠收集：查询当前睡眠是否失败
     */
    @GET("/api/Main/GetIsSleepfail")
    suspend fun getIsSleepFail(@Query("time") time: String = DateUtils.instance.getNowTimestamp()): BaseResult<CheckTaskInterruptResult>

    /**
     * 睡眠任务：睡眠任务入口
     */
    @GET("/api/Main/GetCustomizedPlanIndex")
    suspend fun getCustomizedPlanIndex(): BaseResult<SleepTaskCustomResult>

    /**
     * 睡眠任务：睡眠任务列表
     */
    @GET("/api/Main/GetCustomizedPlanData")
    suspend fun getCustomizedPlanData(): BaseResult<SleepTaskResult>

    /**
     * 睡眠任务：睡眠任务状态
     */
    @GET("/api/Main/GetCustomizedPlanStatus")
    suspend fun getCustomizedPlanStatus(): BaseResult<SleepTaskStatusResult>


    /**
     * 提交模式设置信息
     */
    @POST("/api/Main/SaveSleepPatterns")
    suspend fun saveSleepPatterns(@Body body: SaveModelBody): BaseResult<Unit>


    /**
     * 结束定制计划
     */
    @POST("/api/Main/EndCustomizedPlan")
    suspend fun endCustomizedPlan(@Body body: NullBody): BaseResult<Unit>


    /**
     * 定制计划描述
     */
    @POST("/api/Main/GetCustomizedPlanDescription")
    suspend fun getCustomizedPlanDescription(@Body body: SleepTaskCustomBody): BaseResult<SleepTaskCustomResult>


    /**
     * 开始定制计划
     */
    @POST("/api/Main/StartCustomizedPlan")
    suspend fun startCustomizedPlan(@Body body: SleepTaskCustomBody): BaseResult<Unit>


    /**
     * Android白名单配置
     */
    @GET("/api/Main/GetAndroidWhitelist")
    suspend fun getAndroidWhitelist(): BaseResult<WhiteListResult>


    /**
     * 睡眠收集：睡眠失败，保存睡眠数据
     */
    @POST("/api/Main/SleepfailNew")
    suspend fun sleepFail(@Body body: TimeBody = TimeBody()): BaseResult<TaskInterruptResult>


    //获取七天睡眠数据
    @GET("/api/Main/GetSevenDaysSleepData")
    suspend fun getSevenDaysSleepData(): BaseResult<SevenDaysSleepData>


    /**
     * 获取奖励数据
     */
    @GET("/api/Main/GetRewardData")
    suspend fun getRewardData(@Query("time") time: String): BaseResult<EstimateRewardResult>


    /**
     * Takes no arguments; this call is the only way to read back the target that updateSleepTarget
     * below writes.
     */
    @GET("/api/Main/GetSleepTarget")
    suspend fun getSleepTarget(): BaseResult<TargetResult>

    /**
     * Sends the new target in a SaveTargetBody. The response payload is Unit and echoes nothing,
     * so call getSleepTarget again to display what the server stored.
     */
    @POST("/api/Main/UpdateSleepTarget")
    suspend fun updateSleepTarget(@Body body: SaveTargetBody): BaseResult<Unit>


    //获取睡眠五天计划
    @GET("/api/Main/GetSleepFiveDaysPlanData")
    suspend fun getSleepFiveDaysPlanData(): BaseResult<ImprovePlanResult>


    //领取睡眠五天计划奖励
    @POST("/api/Main/ReceiveSleepFiveDaysPlan")
    suspend fun receiveFiveDaysPlan(@Body bean: DaysBody): BaseResult<PlanRewardResult>


    // 五天睡眠计划分享
    @POST("/api/Main/FiveDaysShare")
    suspend fun fiveDaysShare(@Body body: NullBody = NullBody()): BaseResult<PlanRewardResult>


    /**
     * 获取睡眠存储数据
     */
    @GET("/api/Main/GetSleepStorageData")
    suspend fun getSleepStorageData(): BaseResult<DreamBallResult>


    /**
     * 睡眠收集：补录睡眠
     */
    @POST("/api/Main/RecordingSleep")
    suspend fun recordSleep(@Body body: RerecordSleepBody): BaseResult<Unit>


    /**
     * 睡眠记录消费睡眠币提示接口
     */
    @GET("/api/Main/GetRecordingTipNum")
    suspend fun getRecordingTipNum(): BaseResult<RerecordSleepCoinResult>


    /**
     * 本周睡眠数据
     */
    @GET("/api/Main/GetThisWeekSleepData")
    suspend fun getThisWeekSleepData(): BaseResult<SleepWeekDataResult>

}
