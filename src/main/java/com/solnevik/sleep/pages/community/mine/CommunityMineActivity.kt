/*
 * Shows a community user's profile page: a header with avatar, level, join days, IP region, like
 * and follow counts, medals, a follow toggle and a pager of that user's posts. The page works in
 * two modes chosen by isSelf(). Viewing your own page shows edit-profile, the VIP entry and a
 * recent-visitor count, while another user's page shows follow and visit buttons. The profile
 * result is kept in userInfo and drawn by updateUserInfo(). Follow changes go through a
 * FollowEvent that this activity also subscribes to, so its own toggle and changes made on other
 * screens refresh the header the same way.
 */
package com.solnevik.sleep.pages.community.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import events.EventBusHelper
import coil.load
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.CommunityUserResult
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.community.follow.CommunityFollowActivity
import com.solnevik.sleep.pages.community.visitor.VisitorHistoryActivity
import com.solnevik.sleep.pages.mine.PersonalDetailsActivity
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.widgets.OtherMedalsView
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.alarm.DateUtils
import app.alarm.UserSession
import databinding.ActivityCommunityMineBinding
import extensions.setGone
import extensions.setOnSafeClickListener
import util.setVisible
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import spans.SpanTextBuilder
import app.touch.StatusBarUtils

/**
 * 社区个人中心
 */
class CommunityMineActivity : ViewBindingActivity<ActivityCommunityMineBinding>() {

    companion object {

        /**
         * A null userId is allowed and opens the page in self mode, because isSelf() treats a
         * missing id as the current user. The analytics event is sent after the activity is
         * started.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, CommunityMineActivity::class.java)
            intent.putExtra("extra_user_id", userId)
            context.startActivity(intent)
            ThinkingHelper.track("星空营地我的", null)
        }
    }

    /**
     * Read lazily from the launching intent on first use, so it must not be touched before the
     * activity has its intent; it stays null when the caller passed none.
     */
    val userId: String? by lazy {
        intent.getStringExtra("extra_user_id")
    }

    /**
     * Stays null until the profile request succeeds; until then updateUserInfo() draws nothing and
     * the follow button takes the follow (not unfollow) branch.
     */
    var userInfo: CommunityUserResult? = null
    /**
     * Supplies both the pager's page count and the indicator titles, so both must be read after
     * the tags are added.
     */
    val tagList = arrayListOf<PostTagResult.DetailsData>()

    override fun initView() {
        TrackHelper.trackEvent("CM.PersonalPage.Show")
        EventBusHelper.register(EventBus.getDefault(), this)
        // Registers for EventBus so onFollowEvent receives follow changes.
        StatusBarUtils.setup(this)
        // 顶部栏让出状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding is replaced, by the status-bar height, so the bar's content
            // starts below the status bar; the other paddings keep their layout values. The insets
            // are returned unconsumed, so other views still receive them.
            v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        // 是否展示关注按钮和去住客桌布局
        binding.btnFollow.isVisible = !isSelf()
        binding.btnGoHostel.isVisible = !isSelf()
        // 是否展示编辑资料布局(自己才有)
        binding.btnEditProfile.isVisible = isSelf()
        // Only the owner gets the VIP click handler; on another user's page ivVip is drawn but not
        // clickable from here.
        if (isSelf()) {
            binding.tvFollowMeLabel.text = "关注我的"
            binding.tvMyFollowLabel.text = "我的关注"
            binding.ivVip.setOnSafeClickListener {
                DonateActivity.start(getActivity(), "Community")
            }
        } else {
            binding.tvFollowMeLabel.text = "关注TA的"
            binding.tvMyFollowLabel.text = "TA的关注"
        }
    }

    override fun initListeners() {
        // 获取个人主页信息
        launchWithLoadingActivity {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostIndexData(userId)
            }
            // On failure the message is shown and userInfo stays null, leaving the header as laid
            // out.
            if (res.isFailure) {
                showToast(res.msg)
                return@launchWithLoadingActivity
            }
            userInfo = res.data
            updateUserInfo()
        }
        // 获取近期用户访客人数
        if (isSelf()) {
            // Started only in self mode. On failure the visitor line is never made visible, and no
            // toast is shown.
            launchWithLoadingActivity(false) {
                val res = withContext(Dispatchers.IO) {
                    ApiHelper.communityApi.getVisitorsNum()
                }
                if (res.isFailure) {
                    return@launchWithLoadingActivity
                }
                val num = res.data!!.num
                binding.tvVisitorNum.setVisible()
                // Picks one of three texts. For num 0 it shows the no-visitor message, for 150 it
                // shows "有99+个新访客来看了你", and for 5 it shows "有5个新访客来看了你". Only the count part uses
                // the second colour.
                if (num < 1) {
                    binding.tvVisitorNum.text = "还没有新的访客哦"
                } else if (num > 99) {
                    val span = SpanTextBuilder()
                    span.append("有", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    span.append("99+", ForegroundColorSpan(Color.parseColor("#FB9E9E")))
                    span.append("个新访客来看了你", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    binding.tvVisitorNum.text = span
                } else {
                    val span = SpanTextBuilder()
                    span.append("有", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    span.append("$num", ForegroundColorSpan(Color.parseColor("#FB9E9E")))
                    span.append("个新访客来看了你", ForegroundColorSpan(Color.parseColor("#77A8FF")))
                    binding.tvVisitorNum.text = span
                }
            }
        }

        // This single entry is the only tag added here, so the pager has exactly one page titled
        // "全部".
        tagList.add(PostTagResult.DetailsData(-100L, "全部"))

        // Created after the tag is added, because the adapter's item count reads tagList.
        val adapter = PostPagerAdapter(getActivity())
        binding.viewPager.adapter = adapter

        val titles = tagList.map { it.name }
        val magicIndicator = binding.magicIndicator
        // The titles list is built from the same tagList, so the indicator tabs line up with the
        // pager pages.
        IndicatorHelper.applyPostMineIndicator(getActivity(), titles, magicIndicator, binding.viewPager)
    }

    override fun initData() {
        binding.ivBack.setOnSafeClickListener {
            finish()
        }

        binding.btnFollow.setOnSafeClickListener {
            // A null or empty userId skips the request, but the click is still tracked below.
            userId?.let {
                if (it.isNotEmpty()) {
                    val bodyMap = UserIdBody(it)
                    launchWithLoadingActivity {
                        val res = withContext(Dispatchers.IO) {
                            // The current userInfo state chooses the call. A user already followed
                            // is unfollowed, and anything else, including a profile not yet
                            // loaded, is followed.
                            if (userInfo?.isFocus == true) {
                                ApiHelper.visitApi.cancelFocus(bodyMap)
                            } else {
                                ApiHelper.visitApi.setFocus(bodyMap)
                            }
                        }
                        if (res.respIsFail()) {
                            showToast(res.msg)
                            return@launchWithLoadingActivity
                        }
                        // The flag is flipped locally only after the server call succeeds. The
                        // event posted next carries the new state, and onFollowEvent in this
                        // activity redraws the button from it.
                        userInfo?.let { user ->
                            user.isFocus = !user.isFocus
                        }
                        EventBus.getDefault().post(
                            FollowEvent(
                                userInfo?.isFocus ?: false,
                                userInfo?.id
                            )
                        )
                    }
                }
            }

            TrackHelper.trackEvent("CM.Follow.Click", mapOf(
                "location" to "个人中心"
            ))
        }

        binding.btnEditProfile.setOnSafeClickListener {
            PersonalDetailsActivity
                .start(getActivity())

            TrackHelper.trackEvent("CM.EditData.Click")
        }

        binding.btnGoHostel.setOnSafeClickListener {
            VisitHallActivity
                .start(
                    getActivity(),
                    userInfo?.id,
                    "社区个人中心"
                )

            TrackHelper.trackEvent("CM.PersonalInn.Click")
        }

        // The last argument tells CommunityFollowActivity which list to open: 1 for the clicked
        // user's follows, and 2 below for their followers.
        binding.viewMyFollow.setOnSafeClickListener {
            CommunityFollowActivity.start(
                getActivity(),
                userId,
                1
            )
        }

        binding.viewFollowMe.setOnSafeClickListener {
            CommunityFollowActivity.start(
                getActivity(),
                userId,
                2
            )
        }

        // 跳转到访客页面
        binding.tvVisitorNum.setOnSafeClickListener {
            // This view is only made visible in self mode once the visitor count has loaded.
            getActivity().startActivity(Intent(getActivity(), VisitorHistoryActivity::class.java))
        }
    }

    // 逐个查找布局中的控件，缺少任一控件时抛出异常
    override fun createBinding(): ActivityCommunityMineBinding {
        // The id variable always holds the id of the lookup being tried. When a lookup returns
        // null, the run block exits with that id still set, and the exception after the block
        // names the missing view.
        val view = layoutInflater.inflate(2131492918, null, false)
        var id = 2131296383
        run {
            val avatarView = ViewBindings.findChildViewById<SVGAvatarView>(view, id) ?: return@run
            id = 2131296480
            val btnEditProfile = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131296488
            val btnFollow = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131296492
            val btnGoHostel = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297113
            // Lookups whose result is not kept still abort the binding if that view is absent from
            // the layout.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297119
            val ivUserMedal = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297120
            val ivVip = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297124
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131297184
            val magicIndicator = ViewBindings.findChildViewById<MagicIndicator>(view, id) ?: return@run
            id = 2131297275
            val medalsView = ViewBindings.findChildViewById<OtherMedalsView>(view, id) ?: return@run
            id = 2131297563
            val tvFollowMeLabel = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297567
            val tvMyFollowLabel = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297678
            val topBar = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131297792
            val tvFollowMeNum = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297805
            val tvIp = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297823
            val tvLevel = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297824
            val tvZanNum = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297850
            val tvMyFollowNum = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297851
            val tvNickname = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297959
            val tvJoinDays = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131297995
            val tvVisitorNum = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@run
            id = 2131298106
            val viewFollowMe = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131298124
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131298137
            val viewMyFollow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = 2131298155
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            id = 2131298208
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // Reached only when every lookup succeeded, so the binding never holds a null view.
            // The root is cast to ConstraintLayout.
            return ActivityCommunityMineBinding(
                view as ConstraintLayout, avatarView,
                btnEditProfile, btnFollow, btnGoHostel, ivBack, ivUserMedal,
                ivVip, magicIndicator, medalsView, tvFollowMeLabel, tvMyFollowLabel,
                topBar, tvFollowMeNum, tvIp, tvLevel, tvZanNum,
                tvMyFollowNum, tvNickname, tvJoinDays, tvVisitorNum, viewFollowMe,
                viewMyFollow, viewPager
            )
        }
        // Only reached by an early exit from the run block, so id is the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // When the profile has not loaded yet, nothing changes and updateUserInfo() returns
        // without drawing.
        userInfo?.isFocus = event.isFollow
        updateUserInfo()
    }

    /**
     * Redraws the whole header from userInfo each time, so it can be called again after any field
     * changes. A null userInfo is a no-op.
     */
    fun updateUserInfo() {
        userInfo?.let {
            binding.avatarView.loadAvatar(it.headimgurl, 0, 0)
            binding.avatarView.setBorderUrl(it.pictureFrame)
            binding.tvNickname.text = it.nickName
            // Fills the format strings with profile values. A level of 5 shows "Lv5", and a
            // join-days string of 12 shows "已加入12天".
            binding.tvLevel.text = String.format("Lv%s", it.level)
            val daysSince = DateUtils.daysSinceString(it.createTime)
            binding.tvJoinDays.text = String.format("已加入%s天", daysSince)
            binding.tvIp.text = String.format("IP:%s", it.ipName)
            binding.tvZanNum.text = it.zanNum.toString()
            binding.tvFollowMeNum.text = it.focusMeNum.toString()
            binding.tvMyFollowNum.text = it.myFocusNum.toString()

            // The follow icon is chosen by isFocus alone and is redrawn whenever a follow event
            // arrives.
            if (it.isFocus) {
                binding.btnFollow.setImageResource(2131231241)
            } else {
                binding.btnFollow.setImageResource(2131231239)
            }

            if (it.isVip) {
                binding.ivVip.setImageResource(2131232049)
            } else {
                binding.ivVip.setImageResource(2131232050)
            }

            // 展示勋章
            if (it.otherTitlePicture.isNullOrEmpty()) {
                binding.ivUserMedal.setImageResource(2131231970)
            } else {
                if (it.titlePicture.isNullOrEmpty()) {
                    binding.ivUserMedal.setGone()
                } else {
                    binding.ivUserMedal.setVisible()
                    binding.ivUserMedal.load(it.titlePicture)
                }

                binding.medalsView.setItems(it.otherTitlePicture ?: emptyList())
            }
        }
    }

    /**
     * Returns true when no userId was passed. Otherwise it compares against the session user,
     * reloading it from the stored "user" JSON when the session is empty and caching the decoded
     * user back into UserSession. If neither source has a user, the result is false.
     */
    fun isSelf(): Boolean {
        val userId = userId ?: return true
        var user: User? = UserSession.currentUser
        if (user == null) {
            val json = KVConfig.kv.getString("user", "")
            if (!json.isNullOrEmpty()) {
                // Decoding is attempted only for a non-empty stored string.
                user = NetHelper.json.decodeFromString<User>(json)
                UserSession.currentUser = user
            }
        }
        return userId == user?.id
    }

    /**
     * Has as many pages as tagList entries. Every page is a MinePostFragment for the same userId,
     * because createFragment ignores the position.
     */
    inner class PostPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return tagList.size
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = MinePostFragment()
            fragment.arguments = Bundle().apply {
                putString("extra_user_id", userId)
            }
            return fragment
        }
    }
}
