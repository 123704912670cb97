/*
 * Declares two Retrofit suspend calls: a POST that ends a refund challenge with a RefundBody, and
 * a GET that fetches an Alipay authorisation code.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.RefundBody
import com.solnevik.sleep.beans.resp.AlipayAuthResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RefundApi {

    //退款挑战——退款任务结束
    @POST("/api/Main/RefundChallengeRefund")
    suspend fun refundChallengeRefund(@Body req: RefundBody): BaseResult<Unit>

    //获取支付宝授权码
    @GET("/api/Main/GetACode")
    suspend fun getAlipayAuthCode(): BaseResult<AlipayAuthResult>
}
