/*
 * Builds the personal-center screen: a header with the like count, VIP state, gold and paw counts
 * and a dressed-up figure, and three lists of rows that each open another page, web page or
 * dialog. initView registers the activity on the default EventBus, fills the header from
 * Repo.getUser and declares the rows of rv1, rv2 and rv3. initListeners loads the gold count and
 * decor, and initData wires the header's clicks. After that, a DonateEvent re-renders the user
 * header and a DressUpUpdateEvent reloads the decor. Every onResume refetches the unread-chat
 * state, and also the VIP reward data when UserSession.requireVip() is true. The home-style row
 * can show a guide, gated by two MMKV flags.
 */
package com.solnevik.sleep.pages.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import events.registerSafe
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.DressUpUpdateEvent
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.chat.ChatListActivity
import com.solnevik.sleep.pages.dressup.DressUpActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.plan.ImprovePlanActivity as ImproveActivity
import com.solnevik.sleep.pages.privacy.PrivacySettingActivity
import com.solnevik.sleep.pages.push.PushSettingActivity as NotificationSettingActivity
import com.solnevik.sleep.pages.record.DreamlandRecordListActivity as DiaryActivity
import com.solnevik.sleep.pages.setting.HelpActivity as CommonProblemActivity
import com.solnevik.sleep.pages.style.HomeStyleActivity
import com.solnevik.sleep.pages.web.WebActivity
import com.solnevik.sleep.widgets.dressup.FigureView
import com.solnevik.sleep.widgets.guide.GuideStep
import com.solnevik.sleep.widgets.guide.PGuide
import com.solnevik.sleep.widgets.textview.CatPawTextView
import com.solnevik.sleep.widgets.textview.GoldTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.ActivitySettingNewBinding
import kotlinx.serialization.decodeFromString
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.UserSession
import app.touch.StatusBarUtils
import timeutil.DateUtils
import viewext.onDebounceClick
import viewext.onThrotClick
import extensions.visible
class SettingNewActivity : ViewBindingActivity<ActivitySettingNewBinding>() {
    companion object {
        /**
         * Entry point for other screens. The tracking event is sent right after startActivity is
         * called, with null as its properties argument.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingNewActivity::class.java))
            ThinkingHelper.trackEvent("我的首页", null)
        }
    }

    /**
     * Lazy, so the PGuide is built only when showHomeStyleGuide first runs. Rows whose guide
     * conditions fail never create it.
     */
    val pGuide by lazy {
        PGuide(getActivity())
    }

    /**
     * Runs on the main thread, so the callback can touch views. It refetches the user and repeats
     * the header mapping from initView, so the like count and the VIP images and hint reflect a
     * donation made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        Repo.getUser(this) { user ->
            binding.tvDonateNum.text = user.zanNum.toString()
            // A VIP user gets the VIP icon, head frame and badge, with a hint built by
            // DateUtils.formatRemaining from vipExpirationTime and a prefix. Any other user gets
            // the "open VIP" set and a fixed hint.
            if (user.isVip) {
                binding.ivVipIcon.setImageResource(R.drawable.ic_vip_small)
                binding.flHead.setImageResource(R.drawable.bg_vip_head)
                binding.ivVip.setImageResource(R.drawable.bg_is_vip)
                binding.tvVipHint.text = DateUtils.formatRemaining(user.vipExpirationTime, "有效期剩余")
            } else {
                binding.ivVipIcon.setImageResource(R.drawable.ic_open_vip)
                binding.flHead.setImageResource(R.drawable.bg_no_vip_head)
                binding.ivVip.setImageResource(R.drawable.bg_no_vip)
                binding.tvVipHint.text = "开通VIP,享多种特权"
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDressUpUpdateEvent(event: DressUpUpdateEvent) {
        getDecor()
    }

    /**
     * Runs on every return to this screen, so the chat badge reflects chats read elsewhere. VIP
     * reward data is fetched only while UserSession.requireVip() is true.
     */
    override fun onResume() {
        super.onResume()
        if (UserSession.requireVip()) {
            getVipRewardData()
        }
        getUnReadChatNum()
    }

    override fun initView() {
        // Registration has to happen before any DonateEvent or DressUpUpdateEvent can reach the
        // two @Subscribe methods above.
        EventBus.getDefault().registerSafe(this)
        StatusBarUtils.setup(this)
        // Same user-to-header mapping as onDonateEvent, applied once when the views are first
        // built.
        Repo.getUser(this) { user ->
            binding.tvDonateNum.text = user.zanNum.toString()
            if (user.isVip) {
                binding.ivVipIcon.setImageResource(R.drawable.ic_vip_small)
                binding.flHead.setImageResource(R.drawable.bg_vip_head)
                binding.ivVip.setImageResource(R.drawable.bg_is_vip)
                binding.tvVipHint.text = DateUtils.formatRemaining(user.vipExpirationTime, "有效期剩余")
            } else {
                binding.ivVipIcon.setImageResource(R.drawable.ic_open_vip)
                binding.flHead.setImageResource(R.drawable.bg_no_vip_head)
                binding.ivVip.setImageResource(R.drawable.bg_no_vip)
                binding.tvVipHint.text = "开通VIP,享多种特权"
            }

        }

        binding.rv1.apply {
            k(R.layout.item_me_grid).apply {
                onBinding = { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.shape_me_9)
                    h.setText(R.id.tv_title, "首页风格")
                    h.get<View>(R.id.iv_guide)?.visible()
                    h.setImageResource(R.id.iv_guide, R.drawable.ic_guide)

                    h.get<ImageView>(R.id.iv_icon)?.apply {
                        // The guide is considered only while both flags are unset. Once
                        // showHomeStyleGuide's listener writes is_show_home_style_guide = true,
                        // this block is skipped on every later binding.
                        if (!KVConfig.mmkv().getBoolean("is_show_home_style_guide", false)
                            && !KVConfig.mmkv().getBoolean("is_show_home_style_dialog", false)
                        ) {
                            var isRecommend = false
                            // Use the cached user, or restore it from the stored JSON
                            var user = UserSession.user
                            if (user == null) {
                                // An empty default means no stored user. In that case user stays
                                // null, nothing is decoded and UserSession is left unchanged. A
                                // decoded user is written back to UserSession.user, so later reads
                                // skip the decode.
                                val string = KVConfig.mmkv().getString("user", "")
                                if (!string.isNullOrEmpty()) {
                                    user = NetHelper.json.decodeFromString<User>(string)
                                    UserSession.user = user
                                }
                            }
                            // Only indexStyle == 1 suppresses the guide. For example, a user with
                            // indexStyle 2, or no user at all, leaves isRecommend false, and the
                            // guide is shown.
                            if (user?.indexStyle == 1) {
                                isRecommend = true
                            }
                            if (!isRecommend) {
                                // post queues the guide on the icon's message queue rather than
                                // showing it inside the binding callback, and the icon itself
                                // becomes the guide's anchor.
                                post { showHomeStyleGuide(this) }
                            }
                        }

                    }


                }
                // Tapping the row opens the home-style page whether or not the guide was shown.
                onItemClick = {
                    HomeStyleActivity.start(getActivity())
                }
            }
            k(R.layout.item_me_grid).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.shape_me_3)
                    h.setText(R.id.tv_title, "睡眠报告")
                }
                onItemClick = {
                    WebActivity.openSleepData(getActivity())
                }
            }
            k(R.layout.item_me_grid).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.shape_me_1)
                    h.setText(R.id.tv_title, "我的睡梦岛")
                }
                onItemClick = {
                    DreamHostelActivity.launchToPersonalHouse()
                }
            }
            k(R.layout.item_me_grid).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.shape_me_2)
                    h.setText(R.id.tv_title, "家")
                }
                onItemClick = {
                    DreamHostelActivity.launchHome()
                }
            }
            f(4)
        }

        binding.rv2.apply {
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.svg_me_noti)
                    h.setText(R.id.tv_title, "通知与智能提醒")
                }
                onItemClick = {
                    NotificationSettingActivity.start(getActivity())

                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.feedback)
                    h.setText(R.id.tv_title, "意见反馈")
                }
                onItemClick = {
                    WebActivity.openFeedback(getActivity())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.svg_me_service)
                    h.setText(R.id.tv_title, "联系我们")
                }
                onItemClick = {
                    WebActivity.start(getActivity(), LinkManager.SETTING_CONTACT, "联系我们", LinkManager.TYPE_HEALTH_REPORT, 4.toString())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.ic_privacy)
                    h.setText(R.id.tv_title, "隐私权政策")
                }
                onItemClick = {
                    WebActivity.start(getActivity(), LinkManager.PRIVACY_POLICY_URL, "隐私权政策", LinkManager.TYPE_HEALTH_REPORT, 4.toString())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.svg_me_service)
                    h.setText(R.id.tv_title, "用户协议")
                }
                onItemClick = {
                    WebActivity.start(getActivity(), LinkManager.USER_SERVICE, "用户协议", LinkManager.TYPE_HEALTH_REPORT, 4.toString())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.private_setting)
                    h.setText(R.id.tv_title, "隐私设置")
                }
                onItemClick = {
                    startActivity(Intent(getActivity(), PrivacySettingActivity::class.java))
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.ic_setting_new_account)
                    h.setText(R.id.tv_title, "账户信息")
                }
                // Unlike the other rows, this click handler is a SettingNewActivityBuildRv2Item6
                // instance built with this activity, not an inline lambda.
                onItemClick = SettingNewActivityBuildRv2Item6(this@SettingNewActivity)
            }
            g()
        }

        binding.rv3.apply {
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.shape_me_4)
                    h.setText(R.id.tv_title, "必备工具")
                }
                onItemClick = {
                    TestLabActivity.start(getActivity())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.shape_me_5)
                    h.setText(R.id.tv_title, "自我提升")
                }
                onItemClick = {
                    ImproveActivity.start(getActivity())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.shape_me_6)
                    h.setText(R.id.tv_title, "睡前日记")
                }
                onItemClick = {
                    DiaryActivity.start(getActivity())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.ic_faq)
                    h.setText(R.id.tv_title, "常见问题")
                }
                onItemClick = {
                    CommonProblemActivity.start(getActivity())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.ic_share_app)
                    h.setText(R.id.tv_title, "分享应用")
                }
                onItemClick = {
                    ShareDialog.show(getActivity())
                }
            }
            k(R.layout.item_me_list).apply {
                onBind { h ->
                    h.setImageResource(R.id.iv_icon, R.drawable.ic_setting_new_about)
                    h.setText(R.id.tv_title, "关于我们")
                }
                // As with the account row, the about row's click handler is a separate object
                // built with this activity.
                onItemClick = SettingNewActivityBuildRv3Item10(this@SettingNewActivity)
            }
            g()
        }

    }


    override fun createBinding(): ActivitySettingNewBinding {
        // The layout is inflated with no parent and attachToRoot false, then bound. The base class
        // then receives a detached root view.
        val view = layoutInflater.inflate(R.layout.activity_setting_new, null, false)
        return ActivitySettingNewBinding.bind(view)
    }

    override fun initListeners() {
        // The gold count and decor are loaded once here. Only the decor is reloaded later, on
        // DressUpUpdateEvent. The gold count is not refreshed by onResume.
        getGoldNum()
        getDecor()
    }

    override fun initData() {
        binding.apply {
            // Back closes only this activity. It uses the same throttled click helper as the
            // currency and figure views.
            ivBack.onThrotClick {
                finish()
            }
            catPawTextView.onThrotClick {
                // The paw and gold dialogs get the same source label that the figure and clothing
                // taps pass to DressUpActivity.
                CurrencyHintDialog.showCatPawDialog(getActivity(), "个人中心")

            }
            goldTextView.onThrotClick {
                CurrencyHintDialog.showGoldDialog(getActivity(), "个人中心")
            }
            btnOpenVip.onThrotClick {
                // Opens the donate page with null as its second argument.
                DonateActivity.start(getActivity(), null)
            }
            figureView.onThrotClick {
                // The figure and the clothing icon both open the dress-up page with the same
                // label. Changes there reach this screen through DressUpUpdateEvent.
                DressUpActivity.start(getActivity(), "个人中心")
            }
            ivMyClothing.onThrotClick {
                DressUpActivity.start(getActivity(), "个人中心")
            }
            ivStore.onDebounceClick {
                // The store and chat icons use the debounced click helper, not the throttled one.
                DreamHostelActivity.launchToStore(getActivity(), "我的")
            }
            ivChat.onDebounceClick {
                ChatListActivity.start(getActivity())
            }
        }

    }


    /**
     * The reward for rating the app (EncourageDialog's onRated through encourageDialogAction): the
     * treasure chest's new label is asked for, as the older settings page did; nothing is shown.
     */
    fun getReward() {
        launchWithLoadingActivity {
            Repo.getBoxNew()
        }
    }

    private fun getVipRewardData() {
        launchWithLoadingActivity {
            val result = Repo.getVipRewardData()
            // The tips view is shown only when the result is valid and contains VIP. Nothing here
            // hides it again, so once shown it stays visible for the rest of this activity's life.
            if (result.isValid()) {
                if (result.isContainVip()) {
                    binding.tvTips.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getUnReadChatNum() {
        launchWithLoadingActivity {
            val result = Repo.getUnReadChatNum()
            if (result.isValid()) {
                // The count is read only when the result is both valid and available.
                if (result.isAvailable) {
                    val newNum = result.requireData()
                    // The chat icon is activated for any positive count; for example, 3 activates
                    // it and 0 clears it. Because this runs on every onResume, the icon is cleared
                    // once the count drops back to 0.
                    binding.ivChat.isActivated = newNum > 0
                }
            }
        }
    }

    private fun getGoldNum() {
        launchWithLoadingActivity {
            val result = Repo.getGoldCoin()
            if (result.isValid()) {
                if (result.isAvailable) {
                    // On success, goldCoin is shown as plain digits. An invalid or unavailable
                    // result leaves the previous text in place.
                    binding.goldTextView.text = result.requireData().goldCoin.toString()
                }
            }
        }
    }

    private fun getDecor() {
        launchWithLoadingActivity {
            val result = Repo.getDecorInfo()
            if (result.isValid()) {
                // Decor is applied only when the result is valid, available and contains data.
                // Otherwise the paw count and figure keep what they showed before. This runs both
                // from initListeners and on each DressUpUpdateEvent.
                if (result.isAvailable && result.isContainData()) {
                    val decorInfo = result.requireData()
                    // The paw text and the figure come from the same decor response, so they stay
                    // in step.
                    binding.catPawTextView.text = decorInfo.points.toString()
                    binding.figureView.setDecor(decorInfo)
                }
            }
        }
    }

    private fun showHomeStyleGuide(anchor: View) {
        val step = GuideStep()
        // The listener persists is_show_home_style_guide = true. The condition in rv1's binding
        // then stops the guide from being offered again, even on later launches.
        step.guideStepListener = {
            KVConfig.mmkv().encode("is_show_home_style_guide", true)
        }
        // The anchor is the home-style row's icon, passed in from the binding callback.
        step.setAnchor(
            anchor, null
        )
        // Two extra layouts are attached around the anchor, each with its own gravity value.
        step.addExtraWithGravity(R.layout.guide_top_title, 3)
        step.addExtraWithGravity(R.layout.guide_left_bottom_title, 0)
        // The step is shown through the lazily created PGuide, and the impression is tracked every
        // time this method runs.
        pGuide.showStep(step)
        TrackHelper.track("HomeSwitch.Hint.IM")
    }
}
