/*
 * Keeps the signed-in user in memory, backed by a JSON copy stored in MMKV under the key "user".
 * getCurrentUser decodes the stored copy on first use and caches it, and saveUser updates both
 * copies. logout wipes both, along with the config stores, widget, audio, social sign-ins and
 * analytics identity. The alias functions and checks all read through getCurrentUser, so a user
 * saved in an earlier run counts as logged in.
 */
package app.alarm

import android.util.Log
import androidx.activity.result.InlineHelpers
import com.blankj.utilcode.util.ActivityUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.configs.TomatoConfig
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer

object UserSession {

    /**
     * The renamed JVM accessors keep this getter from clashing with the getCurrentUser() function;
     * the user property below does the same for getUser().
     */
    @get:JvmName("currentUserValue")
    @set:JvmName("setCurrentUserValue")
    var currentUser: User? = null

    // The session's user under the other names callers use; getUser() and the like also load it
    // from the store when it is not in memory yet.
    @get:JvmName("userValue") var user: User?
        get() = currentUser
        set(value) { currentUser = value }
    var cachedUser: User?
        get() = currentUser
        set(value) { currentUser = value }
    fun getUser(): User? = getCurrentUser()
    fun user(): User? = getCurrentUser()
    fun currentUser(): User? = getCurrentUser()
    fun isVip(): Boolean = getCurrentUser()?.isVip() ?: false
    fun isLogin(): Boolean = isLoggedIn()

    fun getCurrentUser(): User? {
        // An empty or missing stored string yields null and leaves currentUser unset, so each
        // later call reads the store again until a user is saved.
        return currentUser ?: run {
            val json = KVConfig.getMmkv().getString("user", "")
            if (json.isNullOrEmpty()) null else (InlineHelpers.decodeJson(
                User::class.java,
                NetHelper.KTJson.serializersModule,
                NetHelper.KTJson,
                json
            ) as User).also { currentUser = it }
        }
    }

    fun saveUser(user: User) {
        currentUser = user
        // Memory is set first, so reads right after this call get the new user without decoding
        // the store.
        KVConfig.getMmkv().putString(
            "user",
            NetHelper.KTJson.encodeToString(NetHelper.KTJson.serializersModule.serializer(typeOf<User>()), user)
        ).apply()
    }

    fun logout() {
        // Both copies must go: clearing only currentUser would let the next getCurrentUser call
        // decode the old user again from MMKV.
        currentUser = null
        KVConfig.getMmkv().remove("user")
        SpConfig.getConfig().clear()
        AppConfig.getConfigStore().clear()
        TomatoConfig.getConfig().clear()
        FocusModeConfig.getConfig().clear()
        KVConfig.getMmkv().clearAll()
        SleepHelper.cachedTarget = null
        SleepCountDownAppWidget.updater.updateWidgets(App.getAppContext())
        MixerAudioPlayer.stopAll()

        // 删除 QQ、微信授权信息
        ActivityUtils.getTopActivity()?.let { activity ->
            UMShareAPI.get(App.getAppContext()).apply {
                deleteOauth(activity, SHARE_MEDIA.QQ, null)
                deleteOauth(activity, SHARE_MEDIA.WEIXIN, null)
            }
        }

        Log.d("SleepLog", "数数 --  logout")
        ThinkingHelper.getTDInstance()?.logout()
    }

    fun isLoggedIn(): Boolean = getCurrentUser() != null

    fun isForeverVip():Boolean = getCurrentUser()?.isForeverVip() ?: false

    fun withUser(block: (User) -> Unit) {
        getCurrentUser()?.let(block)
    }

    fun requireVip(): Boolean {
        // With no user, the login screen opens and false is returned; otherwise the result is the
        // user's own VIP check.
        if (getCurrentUser() == null) {
            LoginActivity.launcher.start(ActivityUtils.getTopActivity(), false)
            return false
        }
        return getCurrentUser()!!.isVip()
    }

    fun runIfLoggedIn(block: () -> Unit) {
        val user = getCurrentUser()
        // Unlike isLoggedIn, a visitor login counts as not logged in here, so visitors are sent to
        // login and block does not run.
        if (user == null || user.isVisitorsLogin()) {
            LoginActivity.launcher.start(ActivityUtils.getTopActivity(), false)
        } else block()
    }
}
