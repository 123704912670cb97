/*
 * Wraps the account endpoints: reading the profile and the login routes (visitor by DidBody, phone
 * code, phone login, registration and conflict resolution). It also covers binding and unbinding
 * phone, WeChat and QQ, logout, cancellation and profile edits. Every login route returns
 * BaseResult<User>. The bind, unbind and edit calls return Unit, except updateLicense, which
 * returns UpdateLicenseResult. After an edit, the profile has to be re-read with getUser.
 */
package api

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.ConflictsBody
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.req.GenderBody
import com.solnevik.sleep.beans.req.IndexStyleBody
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.OpenIdBody
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.beans.req.PhoneLoginBody
import com.solnevik.sleep.beans.req.RegisterBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.req.UpdateRecommendBody
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.beans.resp.UpdateLicenseResult
import com.solnevik.sleep.beans.resp.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * loginByPhone and bindPhone take the same PhoneLoginBody, so one body type serves both signing in
 * and attaching a phone to the current account. The three untape calls default to a fresh
 * NullBody, but logout and cancelAccount have no default, so their callers must pass one.
 */
interface UserApi {
    /**
     * 获取用户信息
     */
    @GET("/api/Main/GetUser")
    suspend fun getUser(): BaseResult<User>

    /**
     *获取登录验证码
     */
    @POST("/api/Main/GetPhoneCode")
    suspend fun getPhoneCode(@Body body: PhoneBody): BaseResult<Unit>


    /**
     * 游客登录
     */
    @POST("/api/Main/VisitorsLogin")
    suspend fun visitorsLogin(@Body body: DidBody): BaseResult<User>


    /**
     * 提交各项信息注册用户
     */
    @POST("/api/Main/LoginNew")
    suspend fun loginNew(@Body body: RegisterBody): BaseResult<User>


    /**
     * 解决冲突后再次登录
     */
    @POST("/api/Main/ResolvingConflicts")
    suspend fun resolveConflicts(@Body body: ConflictsBody): BaseResult<User>


    //手机号登录
    @POST("/api/Main/LoginByPhone")
    suspend fun loginByPhone(@Body body: PhoneLoginBody): BaseResult<User>


    //绑定手机号
    @POST("/api/Main/BindingPhone")
    suspend fun bindPhone(@Body body: PhoneLoginBody): BaseResult<Unit>

    //解绑手机
    @POST("/api/Main/UntapePhone")
    suspend fun untapePhone(@Body body: NullBody = NullBody()): BaseResult<Unit>

    /**
     * 绑定微信
     */
    @POST("/api/Main/BindingWx")
    suspend fun bindWx(@Body body: OpenIdBody): BaseResult<Unit>

    //解绑微信
    @POST("/api/Main/UntapeWx")
    suspend fun untapeWx(@Body body: NullBody = NullBody()): BaseResult<Unit>

    /**
     * 绑定QQ
     */
    @POST("/api/Main/BindingQq")
    suspend fun bindQq(@Body body: OpenIdBody): BaseResult<Unit>

    //解绑QQ
    @POST("/api/Main/UntapeQq")
    suspend fun untapeQq(@Body body: NullBody = NullBody()): BaseResult<Unit>

    /**
     * 登出
     */
    @POST("/api/Main/Logout")
    suspend fun logout(@Body body: NullBody): BaseResult<Unit>


    /**
     * 修改性别
     */
    @POST("/api/Main/UpdateSex")
    suspend fun updateSex(@Body body: GenderBody): BaseResult<Unit>


    /**
     * 申请注销
     */
    @POST("/api/Main/Cancellation")
    suspend fun cancelAccount(@Body body: NullBody): BaseResult<Unit>

    /**
     * Sends the new nickname and gets only Unit back; call getUser again to show the stored name.
     */
    @POST("/api/Main/UpdateNickName")
    suspend fun updateNickName(@Body body: UpdateNickNameBody): BaseResult<Unit>

    /**
     * Sends an IndexStyleBody and returns Unit, so nothing in the response confirms the stored
     * style.
     */
    @POST("/api/Main/UpdateIndexStyle")
    suspend fun updateIndexStyle(@Body body: IndexStyleBody): BaseResult<Unit>


    /**
     * 更新License信息
     */
    @POST("/api/Main/UpdateLicense")
    suspend fun updateLicense(@Body body: UpdateLicenseBody): BaseResult<UpdateLicenseResult>

    /**
     * 修改头像
     */
    @POST("/api/Main/UpdateHeadimgurl")
    suspend fun updateHeadimgurl(@Body body: UpdateAvatarBody): BaseResult<Unit>

    //更新个人信息推荐
    @POST("/api/Main/UpdatePersonRecom")
    suspend fun updatePersonRecom(@Body body: UpdateRecommendBody): BaseResult<Unit>

    //获取首页弹窗图
    @GET("/api/Main/GetPopWindowPicture")
    suspend fun getPopWindowPicture(): BaseResult<PopPicResult>

    //更新个人人生阶段
    @POST("/api/Main/UpdateLifeStage")
    suspend fun updateLifeStage(@Body body: LifeStageBody): BaseResult<Unit>

}
