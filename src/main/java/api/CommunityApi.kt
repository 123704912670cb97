/*
 * Declares the Retrofit endpoints behind the community features: posts and their plates, comments
 * and replies, likes, follows, reports, visibility settings, visitors and the message page. Reads
 * are GET calls whose inputs go into the query string, while changes are POST calls whose single
 * argument is serialized as the request body. Every call suspends and yields a BaseResult, whose
 * payload is Unit for actions that return nothing further. Posting a comment or a reply returns
 * types nested inside PostCommentResult, the type getPostCommentsList returns.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.PublishPostBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.CommentDetailResult
import com.solnevik.sleep.beans.resp.CommunityCommentsResult
import com.solnevik.sleep.beans.resp.CommunityFollowResult
import com.solnevik.sleep.beans.resp.CommunityLikeResult
import com.solnevik.sleep.beans.resp.CommunityMsgResult
import com.solnevik.sleep.beans.resp.CommunityUserResult
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.beans.resp.VisitorNumResult
import com.solnevik.sleep.beans.resp.VisitorsListResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query names are sent exactly as written and mix cases, such as Page, Rows and CommentsId beside
 * userId, postId and topId. Retrofit leaves out a query parameter whose value is null, so a null
 * userId or createTimestamp, or a topId left at its null default, sends no such key. Paged lists
 * take Page, with Rows defaulting to 10 when omitted; for example, getZanToMe(2) sends
 * Page=2&Rows=10. getPostList and getPostIndexMyPostData take no Page and instead a nullable
 * createTimestamp. Kotlin fills interface default arguments before the Retrofit proxy sees the
 * call, so the defaults do reach the request.
 */
interface CommunityApi {
    /**
     * 获取【我的】主页数据
     * */
    @GET("/api/Main/GetPostIndexMyPostData")
    suspend fun getPostIndexMyPostData(
        @Query("userId") userId: String?,
        @Query("createTimestamp") createTimestamp: Long?
    ): BaseResult<PostResult>

    /**
     * 点赞
     * */
    @POST("/api/Main/PostSetZan")
    suspend fun postSetZan(@Body body: PostLikeBody): BaseResult<Unit>

    /**
     * 获取评论详情
     * */
    @GET("/api/Main/GetPostCommentsDetailsData")
    suspend fun getPostCommentsDetails(
        @Query("CommentsId") commentsId: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10,
        @Query("topId") topId: String? = null
    ): BaseResult<CommentDetailResult>

    /**
     * 【个人】关注我的列表
     * */
    @GET("/api/Main/GetFocusMeList")
    suspend fun getFocusMeList(
        @Query("userId") userId: String?,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10
    ): BaseResult<CommunityFollowResult>

    /**
     * 删除帖子
     * */
    @POST("/api/Main/DelPost")
    suspend fun delPost(@Body body: IdBody): BaseResult<Unit>

    /**
     * 删除回复
     * */
    @POST("/api/Main/DelComment")
    suspend fun delComment(@Body body: IdBody): BaseResult<Unit>

    /**
     * 获取帖子详情
     * */
    @GET("/api/Main/GetPostDetailsData")
    suspend fun getPostDetails(@Query("id") id: String): BaseResult<PostDetailResult>

    /**
     * 我的关注
     * */
    @GET("/api/Main/GetMyFocusList")
    suspend fun getMyFocusList(
        @Query("userId") userId: String?,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10
    ): BaseResult<CommunityFollowResult>

    /**
     * 帖子仅自己可见设置
     * */
    @POST("/api/Main/PostSelfVisible")
    suspend fun postSelfVisible(@Body body: IdBody): BaseResult<Unit>

    /**
     * 获取板块列表数据
     * */
    @GET("/api/Main/GetPostPlateData")
    suspend fun getPostPlateData(@Query("type") type: Int): BaseResult<PostTagResult>

    /**
     * 获取个人主页数据
     * */
    @GET("/api/Main/GetPostIndexData")
    suspend fun getPostIndexData(@Query("userId") userId: String?): BaseResult<CommunityUserResult>

    /**
     * 获取板块信息列表
     * */
    @GET("/api/Main/GetPostList")
    suspend fun getPostList(
        @Query("plateId") plateId: Long,
        @Query("createTimestamp") createTimestamp: Long?
    ): BaseResult<PostResult>

    /**
     * 帖子可见设置
     * */
    @POST("/api/Main/PostVisible")
    suspend fun postVisible(@Body body: IdBody): BaseResult<Unit>

    /**
     * 提交帖子
     * */
    @POST("/api/Main/SubmitPost")
    suspend fun submitPost(@Body body: PublishPostBody): BaseResult<Unit>

    /**
     * 获取帖子评论列表
     * */
    @GET("/api/Main/GetPostCommentsList")
    suspend fun getPostCommentsList(
        @Query("postId") postId: String,
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10,
        @Query("topId") topId: String? = null
    ): BaseResult<PostCommentResult>

    /**
     * 举报帖子
     * */
    @POST("/api/Main/ReportPost")
    suspend fun reportPost(@Body body: ReportStringBody): BaseResult<Unit>

    /**
     * 举报回复
     * */
    @POST("/api/Main/ReportComments")
    suspend fun reportComments(@Body body: ReportStringBody): BaseResult<Unit>

    /**
     * 发布回复
     * */
    @POST("/api/Main/CommentsThePost")
    suspend fun commentsThePost(@Body body: PostCommentBody): BaseResult<PostCommentResult.DetailsData>

    /**
     * 回复别人评论
     * */
    @POST("/api/Main/ReplyComment")
    suspend fun replyComment(@Body body: ReplyCommentBody): BaseResult<PostCommentResult.DetailsData.SecondaryComment>

    /**
     * 获取消息页面数据
     * */
    @GET("/api/Main/GetMyMsgIndexData")
    suspend fun getMyMsgIndexData(): BaseResult<CommunityMsgResult>

    /**
     * 取消点赞
     * */
    @POST("/api/Main/PostCancelZan")
    suspend fun postCancelZan(@Body body: PostLikeBody): BaseResult<Unit>

    /**
     * 获取访客列表
     * */
    @GET("/api/Main/GetVisitorsList")
    suspend fun getVisitorsList(): BaseResult<VisitorsListResult>

    /**
     * 获取访客数量
     * */
    @GET("/api/Main/GetVisitorsNum")
    suspend fun getVisitorsNum(): BaseResult<VisitorNumResult>

    /**
     * 获取回复自己
     * */
    @GET("/api/Main/GetReplyToMeData")
    suspend fun getReplyToMe(
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10
    ): BaseResult<CommunityCommentsResult>

    /**
     * 获取赞过我的列表
     * */
    @GET("/api/Main/GetZanToMeData")
    suspend fun getZanToMe(
        @Query("Page") page: Int,
        @Query("Rows") rows: Int = 10
    ): BaseResult<CommunityLikeResult>
}
