/*
 * Reads and updates the user's slip-paper settings and pages through its blacklist, as Retrofit
 * suspend calls that each return a BaseResult wrapper.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.UpdatePaperConfigBody
import com.solnevik.sleep.beans.resp.PaperBlackListResult
import com.solnevik.sleep.beans.resp.PaperConfigResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The update returns only Unit, so call getSlipPaperConfig again to see stored values. Blacklist
 * paging sends Page plus Rows, which defaults to 10.
 */
interface PaperConfigApi {

    //纸条配置
    @GET("/api/Main/GetSlipPaperConfig")
    suspend fun getSlipPaperConfig(): BaseResult<PaperConfigResult>

    //纸条黑名单
    @GET("/api/Main/GetSlipPaperBlacklist")
    suspend fun getSlipPaperBlacklist(
        @Query("Page") page: Int, @Query("Rows") rows: Int = 10
    ): BaseResult<PaperBlackListResult>

    //修改纸条配置
    @POST("/api/Main/UpdateSlipPaperConfig")
    suspend fun updateSlipPaperConfig(@Body bean: UpdatePaperConfigBody): BaseResult<Unit>

}
