/*
 * Three parameterless GET calls load sleep rankings, like rankings and the challenge square data,
 * each as a suspend call returning its own result type inside BaseResult.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.beans.resp.SquareDataResult
import retrofit2.http.GET

interface RankApi {
    @GET("/api/Main/GetSleepRankingsData")
    suspend fun getSleepRankings(): BaseResult<RankResult>

    @GET("/api/Main/GetZanRankingsData")
    suspend fun getZanRankings(): BaseResult<LikeRankResult>

    @GET("/api/Main/GetChallengeSquareData")
    suspend fun getChallengeSquareData(): BaseResult<SquareDataResult>
}
