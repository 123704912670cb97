/*
 * Declares the Retrofit endpoints for the account and session: several ways to log in,
 * registration, binding WeChat, QQ or a phone number, profile edits, phone codes, logout, account
 * cancellation, a pop-up picture, and token, license and conflict updates. Retrofit builds the
 * implementation. Every method is a suspend function, so it must be called from a coroutine. Each
 * call returns the shared BaseResult wrapper, whose payload is Unit where nothing is returned.
 * Calls that need no input give NullBody as a default, so callers can leave out the argument and
 * the POST still carries a body.
 */
package com.solnevik.sleep.apis

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.ConflictsBody
import com.solnevik.sleep.beans.req.DidBody
import com.solnevik.sleep.beans.req.GenderBody
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.req.OpenIdBody
import com.solnevik.sleep.beans.req.PhoneBody
import com.solnevik.sleep.beans.req.PhoneLoginBody
import com.solnevik.sleep.beans.req.RegisterBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.beans.resp.UpdateLicenseResult
import com.solnevik.sleep.beans.resp.UpdateTokenResult
import com.solnevik.sleep.beans.resp.User

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * All paths begin with a slash, so Retrofit resolves them against the host of its base URL and
 * drops any path on it. loginNew and register send the same RegisterBody. bindPhone reuses
 * PhoneLoginBody from phoneLogin. getUser and getPopPic take no arguments, so nothing about the
 * user is passed through their parameters. Five methods return User, so a login, a registration or
 * a conflict resolution all hand back the same user shape.
 */
interface UserApi {

    /**
     * 登录
     */
    @POST("/api/Main/LoginNew")
    suspend fun loginNew(@Body body: RegisterBody): BaseResult<User>

    /**
     * 账号注册
     */
    @POST("/api/Main/CreateOrUpdateUser")
    suspend fun register(@Body body: RegisterBody): BaseResult<User>


    /**
     * 绑定微信
     */
    @POST("/api/Main/BindingWx")
    suspend fun bindWX(@Body body: OpenIdBody): BaseResult<Unit>


    /**
     * 绑定QQ
     */
    @POST("/api/Main/BindingQq")
    suspend fun bindQQ(@Body body: OpenIdBody): BaseResult<Unit>

    /**
     * 绑定手机号
     */
    @POST("/api/Main/BindingPhone")
    suspend fun bindPhone(@Body body: PhoneLoginBody): BaseResult<Unit>

    /**
     * 获取用户相关信息
     */
    @GET("/api/Main/GetUser")
    suspend fun getUser(): BaseResult<User>

    /**
     * 修改头像
     */
    @POST("/api/Main/UpdateHeadimgurl")
    suspend fun updateAvatar(@Body body: UpdateAvatarBody): BaseResult<Unit>


    /**
     * 修改昵称
     */
    @POST("/api/Main/UpdateNickName")
    suspend fun updateNickName(@Body body: UpdateNickNameBody): BaseResult<Unit>


    /**
     * 修改性别
     */
    @POST("/api/Main/UpdateSex")
    suspend fun updateGender(@Body body: GenderBody): BaseResult<Unit>

    /**
     * 修改生活阶段
     */
    @POST("/api/Main/UpdateLifeStage")
    suspend fun updateLifeStage(@Body body: LifeStageBody): BaseResult<Unit>

    /**
     * 获取手机验证码
     */
    @POST("/api/Main/GetPhoneCode")
    suspend fun getCode(@Body body: PhoneBody): BaseResult<Unit>


    /**
     * 手机登录
     */
    @POST("/api/Main/LoginByPhone")
    suspend fun phoneLogin(@Body body: PhoneLoginBody): BaseResult<User>


    /**
     * 退出登录
     */
    @POST("/api/Main/Logout")
    suspend fun logout(@Body body: NullBody = NullBody()): BaseResult<Unit>


    /**
     * 注销账号
     */
    @POST("/api/Main/Cancellation")
    suspend fun delUser(@Body body: NullBody = NullBody()): BaseResult<Unit>


    /**
     * 获取弹窗图片
     */
    @GET("/api/Main/GetPopWindowPicture")
    suspend fun getPopPic(): BaseResult<PopPicResult>


    /**
     * 游客登录
     */
    @POST("/api/Main/VisitorsLogin")
    suspend fun visitorLogin(@Body body: DidBody): BaseResult<User>


    /**
     * 更新token
     */
    @POST("/api/Main/UpdateToken")
    suspend fun updateToken(@Body body: NullBody = NullBody()): BaseResult<UpdateTokenResult>

    /**
     * 更新License
     */
    @POST("/api/Main/UpdateLicense")
    suspend fun updateLicense(@Body body: UpdateLicenseBody): BaseResult<UpdateLicenseResult>

    /**
     * 解决冲突
     */
    @POST("/api/Main/ResolvingConflicts")
    suspend fun resolvingConflicts(@Body body: ConflictsBody): BaseResult<User>
}
