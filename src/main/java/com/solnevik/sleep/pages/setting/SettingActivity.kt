/*
 * Renders a settings screen with the user's profile header, VIP status, two currency counts and a
 * list of setting rows, each with its own click action. initView works out the current user,
 * styles the VIP area from that user's expiration time, registers for EventBus and builds the
 * rows. initData fills the profile header and loads the currency counts, and initListener wires
 * the header buttons. An UpdateUserUIEvent re-runs bindUserViews on the main thread. The
 * hasNewVersion field is shared state: checkUpdate writes it and the "checkUpdate" row reads it
 * when bound.
 */
package com.solnevik.sleep.pages.setting

import android.content.Intent
import android.widget.ImageView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.dialogs.EncourageDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.about.AboutActivity
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.mine.MineActivity
import com.solnevik.sleep.pages.mine.PersonalDetailsActivity
import com.solnevik.sleep.pages.permission.PermissionActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.pages.whitelist.WhiteListSettingActivity
import com.solnevik.sleep.pages.widget.WidgetActivity
import com.solnevik.updater.SolneVikUpdater
import app.alarm.DateUtils
import app.alarm.UserSession
import app.ui.helpers.NetExceptionHandler as CoroutineErrorHandler
import databinding.ActivitySettingBinding
import events.registerSafely
import androidx.lifecycle.lifecycleScope
import ext.gone
import extensions.onClick
import ext.singleClick
import extensions.toast
import extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils
import utils.joinQQGroup
import java.util.Calendar

class SettingActivity : ViewBindingActivity<ActivitySettingBinding>() {

    /**
     * Written only by checkUpdate's callback and read by the "checkUpdate" row's onBindView. It
     * starts false, so the version label stays blank until a check finds an update.
     */
    private var hasNewVersion = false

    override fun initView() {
        StatusBarUtils.immersive(this)
        // This registration lets onRefreshUserEvent receive UpdateUserUIEvent posts while the
        // screen is shown.
        EventBus.getDefault().registerSafely(this)
        // Looks up the user in order: first the in-memory session, then the JSON stored under the
        // "user" key. A null or empty stored string gives a null user; a decoded user is written
        // back to UserSession so later lookups skip decoding.
        var user = UserSession.user
        if (user == null) {
            val userString = KVConfig.kv
                .getString("user", "")
            user = if (userString.isNullOrEmpty()) {
                null
            } else {
                NetHelper.theKTJsonInstance.decodeFromString<User>(userString)
                    .apply {
                        UserSession.user = this
                    }
            }
        }
        // With no user at all, none of the VIP views are set here, so they keep whatever the
        // layout gives them.
        if (user != null) {
            // A null or empty expiration counts as non-VIP and gets the closed icon, the prompt
            // text and the normal backgrounds.
            if (user.vipExpirationTime.isNullOrEmpty()) {
                binding.ivVip.setImageResource(R.drawable.ic_vip_close)
                binding.tvVip.text = "开通饲养员通行证，享多种特权～"
                binding.btnAward.setBackgroundResource(R.drawable.bg_award_normal)
                binding.vipLayout.setBackgroundResource(R.drawable.bg_vip_normal)
            } else {
                binding.ivVip.setImageResource(R.drawable.ic_vip_open)
                binding.btnAward.setBackgroundResource(R.drawable.bg_award_vip)
                binding.vipLayout.setBackgroundResource(R.drawable.bg_vip_open)
                // The VIP images and backgrounds are already applied above, so a parse error
                // caught here only leaves tvVip's text unset.
                runCatching {
                    val expiration = DateUtils.parse(
                        user.vipExpirationTime!!,
                        DateUtils.dateTimeFormat
                    )
                    val now = Calendar.getInstance()
                    // Any expiration in year 2099 or later is shown as permanent rather than as a
                    // countdown.
                    if (expiration.get(Calendar.YEAR) >= 2099) {
                        binding.tvVip.text = "有效期：永久"
                    } else if (now.after(expiration)) {
                        binding.tvVip.text = "开通饲养员通行证，享多种特权～"
                    } else {
                        // first entry is the remaining time in hours
                        val diff = DateUtils.splitDuration(now, expiration)
                        // Integer division decides the unit: 5 hours shows as 5 hours, while 50
                        // hours becomes 50 / 24 = 2 days, dropping the remainder.
                        if (diff[0] < 24L) {
                            binding.tvVip.text = String.format("有效期：%s小时", diff[0])
                        } else {
                            binding.tvVip.text = String.format("有效期：%s天", diff[0] / 24)
                        }
                    }
                }
            }
        }
        // Each block below calls k with the shared item_single_text layout, then gives the result
        // a binder that fills text and icon, plus a click action.
        val adapter: BuildingRecyclerView = binding.recyclerView
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder {
                it.setText(R.id.tv_text, "白名单")
                it.setImage(R.id.iv_icon, R.drawable.setting_white_list)

                // The non-null cast requires item_single_text to contain an ImageView with id
                // iv_pop. Only some rows make it visible, here with a right arrow.
                val img = it.getView(R.id.iv_pop)!! as ImageView
                img.visible()
                img.setImageResource(R.drawable.ic_arrow_right)
            }
            onItemClick = {
                startActivity(Intent(this@SettingActivity, WhiteListSettingActivity::class.java))
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder { itemHolder ->
                itemHolder.setText(R.id.tv_text, "小组件")
                itemHolder.setImage(R.id.iv_icon, R.drawable.setting_widget)
                val img = itemHolder.getView(R.id.iv_pop)!! as ImageView
                img.visible()
                img.setImageResource(R.drawable.ic_arrow_right)
            }
            onItemClick = {
                TrackHelper.onEvent("WidgetEntry")
                WidgetActivity.start(this@SettingActivity, null)
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder {
                it.setText(R.id.tv_text, "我的信息")
                it.setImage(R.id.iv_icon, R.drawable.setting_my_info)
            }
            // Resolves the user the same way as initView. Only a user with isVisitorsLogin true
            // goes to login; a null user fails the == true test and opens MineActivity.
            onItemClick = {
                var user = UserSession.user
                if (user == null) {
                    val userString = KVConfig.kv
                        .getString("user", "")
                    user = if (userString.isNullOrEmpty()) {
                        null
                    } else {
                        NetHelper.theKTJsonInstance.decodeFromString<User>(userString)
                            .apply {
                                UserSession.user = this
                            }
                    }
                }
                if (user?.isVisitorsLogin == true) {
                    LoginActivity
                        .start(this@SettingActivity, false)
                } else {
                    startActivity(Intent(this@SettingActivity, MineActivity::class.java))
                    ThinkingHelper.trackPageView("账号管理页", null)
                }
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder {
                it.setText(R.id.tv_text, "权限管理")
                it.setImage(R.id.iv_icon, R.drawable.setting_permission)
            }
            onItemClick = {
                TrackHelper.onEvent("JurisdictionEntry")
                startActivity(Intent(this@SettingActivity, PermissionActivity::class.java))
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder {
                it.setText(R.id.tv_text, "加入Q群")
                it.setImage(R.id.iv_icon, R.drawable.setting_qq)
            }
            onItemClick = {
                joinQQGroup(this@SettingActivity)
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder {
                it.setText(R.id.tv_text, "意见反馈")
                it.setImage(R.id.iv_icon, R.drawable.setting_feedback)
            }
            onItemClick = {
                WebActivity.openFeedback(this@SettingActivity)
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder {
                it.setText(R.id.tv_text, "关于我们")
                it.setImage(R.id.iv_icon, R.drawable.setting_about)
            }
            onItemClick = {
                AboutActivity.start(this@SettingActivity)
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            setItemHolder {
                it.setText(R.id.tv_text, "给个好评")
                it.setImage(R.id.iv_icon, R.drawable.setting_rating)
            }
            onItemClick = {
                showEncourageDialog()
                ThinkingHelper.trackClick("给个评价", null)
            }
        }
        //关卡音乐
        adapter.k(R.layout.item_single_text).apply {
            // This itemType string is the same one passed to recyclerView.j after the toggle.
            itemType = "game_music"
            setItemHolder {
                it.setText(R.id.tv_text, "背景音乐")
                it.setImage(R.id.iv_icon, R.drawable.setting_music)
                val img = it.getView(R.id.iv_pop)!! as ImageView
                img.visible()
                // The icon is chosen from KVConfig.musicEnabled each time the holder runs, so it
                // shows the value after the click handler flips it.
                val res = if (KVConfig.musicEnabled) {
                    R.drawable.setting_music_check
                } else {
                    R.drawable.setting_music_close
                }
                img.setImageResource(res)
            }
            onItemClick = {
                KVConfig.musicEnabled = !KVConfig.musicEnabled
                binding.recyclerView.j("game_music")
            }
        }
        adapter.k(R.layout.item_single_text).apply {
            itemType = "checkUpdate"
            // Unlike the other rows, this one uses onBindView, and it reads hasNewVersion on every
            // bind so the label follows the latest check.
            onBindView = {
                it.setText(R.id.tv_text, "检查更新")
                it.setImage(R.id.iv_icon, R.drawable.setting_version)
                if (hasNewVersion) {
                    it.setText(R.id.tv_version, "有新版本")
                } else {
                    it.setText(R.id.tv_version, "")
                }
            }
            onItemClick = {
                this@SettingActivity.checkUpdate(true)
            }
        }
        // A null config makes the safe call give null and isNullOrEmpty return true, so the Help
        // row is only added when qaUrl is non-empty.
        if (!KVConfig.config?.qaUrl.isNullOrEmpty()) {
            adapter.k(R.layout.item_single_text).apply {
                setItemHolder {
                    it.setText(R.id.tv_text, "帮助")
                    it.setImage(R.id.iv_icon, R.drawable.setting_help)
                }
                onItemClick = {
                    TrackHelper.onEvent("HelpClick")
                    WebActivity.startWithDefaults(
                        this@SettingActivity,
                        KVConfig.config?.qaUrl,
                        "帮助"
                    )
                }
            }
        }
        adapter.f(4)
    }

    override fun createViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    /**
     * Fills the profile header from the session first, then starts the currency request.
     */
    override fun initData() {
        bindUserViews()
        getGoldNum()
    }

    private fun getGoldNum() {
        // On failure the coroutine returns and the counts keep their layout text. Otherwise data
        // is assumed non-null: tipNum goes to goldTextView and goldNum goes to catPawTextView.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }
            if (result.isFailure()) {
                return@launchWithLoadingActivity
            }
            val goldResp = result.data!!
            binding.apply {
                goldTextView.text = goldResp.tipNum.toString()
                catPawTextView.text = goldResp.goldNum.toString()
            }
        }
    }

    /**
     * Rating inside the dialog triggers getReward through the onRated callback.
     */
    private fun showEncourageDialog() {
        val dialog = EncourageDialog()
        dialog.show(
            supportFragmentManager,
            "EncourageDialog"
        )
        dialog.onRated = {
            getReward()
        }
    }

    private fun getReward() {
        // The request runs on the IO dispatcher with the imported error handler attached, and a
        // failed result simply ends the coroutine.
        lifecycleScope.launch(CoroutineErrorHandler()) {
            val rchResp = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getTreasureChestNewLabel()
            }
            if (rchResp.isFailure()) {
                return@launch
            }
        }
    }

    /**
     * An update counts only when success is true and result is non-null. showToast decides whether
     * the interceptor handles the update or the "already latest" toast appears. In both cases the
     * row is passed to j afterwards so its label can follow hasNewVersion.
     */
    private fun checkUpdate(showToast: Boolean) {
        SolneVikUpdater(this).makeReqManager().enqueueWithInterceptor { bean, interceptor ->
            if (bean.success == true && bean.result != null) {
                hasNewVersion = true
                if (showToast) {
                    interceptor.handleUpdate(bean.result)
                }
            } else {
                hasNewVersion = false
                if (showToast) {
                    toast("当前已是最新版本")
                }
            }
            binding.recyclerView.j("checkUpdate")
        }
    }

    /**
     * MAIN thread mode means the view changes in bindUserViews run on the UI thread, whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: UpdateUserUIEvent) {
        bindUserViews()
    }

    private fun bindUserViews() {
        // Each field is read from getCurrentUser separately. With no user, null URLs are passed to
        // the avatar view.
        val userIconUrl = UserSession.getCurrentUser()?.headimgurl

        val avatarUrl = userIconUrl
        binding.ivAvatar.run {
            setBorderUrl(UserSession.getCurrentUser()?.pictureFrame)
            medalMode = 1
            setMedalUrl(UserSession.getCurrentUser()?.titlePicture)
            loadAvatar(avatarUrl, 0, 0)
        }
        // Requires isVisitorsLogin to be exactly false, so a visitor, a logged-out state or a null
        // flag all fall to the login-prompt branch.
        if (UserSession.isLoggedIn() && UserSession.getCurrentUser()?.isVisitorsLogin == false) {
            binding.tvId.visible()
            binding.tvName.visible()
            binding.tvPleaseLogin.gone()
            binding.ivEditNickName.visible()
            binding.tvId.text = "(ID:${UserSession.getCurrentUser()?.id})"
            binding.tvName.text = UserSession.getCurrentUser()?.nickName
            binding.ivAvatar.onClick {
                TrackHelper.onEvent("ModifyAvatar")
                PersonalDetailsActivity.start(activity)
            }
            binding.tvName.onClick {
                TrackHelper.onEvent("ModifyNickname")
                PersonalDetailsActivity.start(activity)
            }
            // The edit icon forwards to tvName's click, so both share the same tracking event and
            // destination.
            binding.ivEditNickName.onClick {
                binding.tvName.performClick()
            }
        } else {
            binding.tvId.gone()
            binding.tvPleaseLogin.visible()
            binding.tvName.gone()
            binding.ivEditNickName.gone()
            binding.tvPleaseLogin.onClick {
                LoginActivity
                    .start(this, false)
            }
            // In the logged-out branch the avatar forwards to the login prompt's click, replacing
            // the profile-details listener set by any earlier bind.
            binding.ivAvatar.onClick {
                binding.tvPleaseLogin.performClick()
            }
        }
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        // Resolves the user the same way as initView. Visitors are sent to login, while everyone
        // else, including a null user, opens the donate page with the "PersonalCenter" source.
        binding.btnAward.singleClick {
            var currentUser = UserSession.user
            if (currentUser == null) {
                val userString = KVConfig.kv
                    .getString("user", "")
                currentUser = if (userString.isNullOrEmpty()) {
                    null
                } else {
                    NetHelper.theKTJsonInstance.decodeFromString<User>(userString)
                        .apply {
                            UserSession.user = this
                        }
                }
            }
            if (currentUser?.isVisitorsLogin == true) {
                LoginActivity
                    .start(this, false)
            } else {
                DonateActivity.start(this, "PersonalCenter")
            }
        }
        // Tapping either currency count opens the matching hint dialog, passing the same page
        // label.
        binding.catPawTextView.onClick {
            CurrencyHintDialog.showCatPawDialog(activity, "个人中心")
        }
        binding.goldTextView.onClick {
            CurrencyHintDialog.showGoldDialog(activity, "个人中心")
        }
    }
}
