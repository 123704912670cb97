/*
 * Holds two POST calls that report guide steps as completed.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.RewardResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only completeOneGuide defaults its body to a fresh NullBody(), so callers may omit it;
 * completeTwoGuide must always be given one.
 */
interface GuideApi {

    //完成新手引导 首页第一步  第六步
    @POST("/api/Main/CompleteOneGuide")
    suspend fun completeOneGuide(@Body req: NullBody=NullBody()): BaseResult<RewardResult>

    //完成新手引导 首页第二步
    @POST("/api/Main/CompleteTwoGuide")
    suspend fun completeTwoGuide(@Body req: NullBody): BaseResult<Unit>
}
