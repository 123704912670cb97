/*
 * Keeps the signed-in user in a session-backed property and mirrors it as JSON under the "user"
 * key of the key-value store. It also gates actions on login, visitor or VIP status. getUser reads
 * memory first and falls back to decoding the stored JSON, so every login check here goes through
 * it. save writes both copies and clearUser removes both. logout also wipes every config store and
 * resets the sleep target, the widget, audio playback and the QQ/WeChat authorizations.
 */
package com.solnevik.sleep.helpers

import com.blankj.utilcode.util.ActivityUtils
import com.simple.proxy.ARProxy
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import app.alarm.UserSession
import kotlinx.serialization.serializer

object UserHelper {

    /**
     * The logged-in user in memory: the session's (UserSession), so a login or logout there is
     * seen here. It is null until save or getUser fills it, and clearUser resets it.
     */
    private var user: User?
        @JvmName("sessionUser") get() = UserSession.currentUser
        @JvmName("setSessionUser") set(value) { UserSession.currentUser = value }

    fun isLogin(): Boolean {
        return getUser() != null
    }

    fun save(user: User) {
        UserHelper.user = user
        // The shared NetHelper.kTJson encodes the user, so getUser decodes it with the same
        // settings.
        KVConfig.mKv.putString(
            "user",
            NetHelper.kTJson.encodeToString(NetHelper.kTJson.serializersModule.serializer<User>(), user)
        )
            .apply()
    }

    /**
     * Runs block only when a user exists; with no user nothing happens and no login screen opens.
     */
    fun fetchUser(block: (user: User) -> Unit) {
        getUser()?.let {
            block.invoke(it)
        }
    }

    fun getUser(): User? {
        user?.let { return it }
        // The empty default makes a missing key return null without attempting a decode.
        val userStr = KVConfig.mKv.getString("user", "")
        if (userStr.isNullOrEmpty()) {
            return null
        }
        // The decoded user is cached in the session, so later calls skip storage; malformed JSON
        // makes decodeFromString throw.
        user = NetHelper.kTJson.decodeFromString(
            NetHelper.kTJson.serializersModule.serializer<User?>(),
            userStr
        )
        return user
    }

    fun isVip(): Boolean {
        // With no user, this opens login on the top activity and reports not VIP.
        if (getUser() == null) {
            val activity = ActivityUtils.getTopActivity()
            LoginActivity.start(activity, false)
            return false
        }
        return getUser()!!.isVip()
    }

    fun requireLogin(block: (user: User) -> Unit) {
        // runCatching swallows any exception from the check, the navigation or block itself.
        runCatching {
            if (isLogin()) {
                block(getUser()!!)
            } else {
                ARProxy.navTo(ActivityUtils.getTopActivity(), LoginActivity::class.java)
                    .startActivityForResult(111) { _, _, data ->
                        val user = data?.getParcelableExtra<User>("extra_user") ?: return@startActivityForResult
                        block(user)
                    }
            }
        }
    }

    /**
     * 非游客时执行 block，游客则跳转登录
     */
    fun requireNotVisitLogin(block: () -> Unit) {
        // Only a user flagged as a visitor is redirected; with no stored user at all, block still
        // runs.
        if (getUser()?.isVisitorsLogin == true) {
            val activity = ActivityUtils.getTopActivity()
            LoginActivity.start(activity, false)
        } else {
            block()
        }
    }

    fun clearUser() {
        // Both copies are cleared, otherwise getUser would reload the old user from storage.
        user = null
        KVConfig.mKv.remove("user")
    }

    fun logout() {
        clearUser()
        SpConfig.config.clear()
        AppConfig.getConfigStore().clear()
        // clearAll wipes the whole store, including "sleep_model", so the mode falls back to 1.
        KVConfig.mKv.clearAll()
        // 清除用户信息之后清除回调
        SleepHelper.cachedTarget = null
        // 更新widget
        SleepCountDownAppWidget.updater.updateWidgets(App.context)
        // 终止音乐的播放
        MixerAudioPlayer.stopAll()
        clearAuth()
    }

    private fun clearAuth() {
        // Without a foreground activity, the QQ and WeChat authorizations are left in place.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        val shareAPI = UMShareAPI.get(App.context)
        shareAPI.deleteOauth(topActivity, SHARE_MEDIA.QQ, null)
        shareAPI.deleteOauth(topActivity, SHARE_MEDIA.WEIXIN, null)
    }

    fun getSelfDisciplineMode():Int {
        return KVConfig.mKv.getInt("sleep_model", 1)
    }

    fun setSelfDisciplineMode(value:Int){
        KVConfig.mKv.putInt("sleep_model", value).apply()
    }

    fun isStrictMode():Boolean{
        return false
    }

}
