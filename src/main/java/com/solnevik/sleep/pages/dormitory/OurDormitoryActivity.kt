/*
 * Shows one dormitory's main screen. It reads the dormitory id from the launching intent, fetches
 * the dormitory summary, and fills the name, member count, level, progress bar and member list
 * from it. The summary is kept in mainResult, so later clicks such as invite and egg read whatever
 * was last loaded. Clicking the egg plays a hammer animation, requests the reward, waits until at
 * least two seconds have passed since the click, then shows a result dialog and reloads the
 * summary. EventBus events reload the summary or close the screen, and every resume refreshes the
 * unread dot on the chat-circle button.
 */
package com.solnevik.sleep.pages.dormitory

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.addLinearDivider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.umeng.socialize.UMShareAPI
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.RemoveDormitoryMemberEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.TakeDormitoryAwardBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dormitory.awards.DormitoryAwardsActivity
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryAwardDialog
import com.solnevik.sleep.pages.dormitory.dialogs.InviteJoinDormitoryDialog
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.widgets.OurDormitoryProgressBar
import com.solnevik.sleep.widgets.SuYuanTextView
import com.solnevik.sleep.widgets.textview.BottomLineTextView
import databinding.ActivityOurDormitoryBinding
import density.DensityUtils
import events.EventBusHelper
import com.drakeet.multitype.MultiTypeAdapter
import dormitory.item.DormitoryMemberDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import app.alarm.UserSession
import app.touch.StatusBarUtils
import app.util.ViewUtils

/**
 * 我的寝室
 */
@SuppressLint("NotifyDataSetChanged")
class OurDormitoryActivity : ViewBindingActivity<ActivityOurDormitoryBinding>() {

    // 寝室ID
    val dormitoryIdLazy by lazy { intent.getStringExtra("extra_id") }

    /**
     * Backing list shared with memberAdapter. getData clears and refills this same instance and
     * then notifies, so the adapter never needs a new list reference.
     */
    val memberList = ArrayList<DormitoryMainResult.UserData>()
    /**
     * Only UserData rows are registered, all drawn by DormitoryMemberDelegate. A row click opens
     * the visit hall for any member other than the current user.
     */
    val memberAdapter = MultiTypeAdapter(memberList, 6).apply {
        register(DormitoryMainResult.UserData::class.java, DormitoryMemberDelegate().apply {
            itemClickListener = { item, index ->
                (item as DormitoryMainResult.UserData).run {
                    // A null member id becomes an empty string, so rows without an id are skipped
                    // by the emptiness check below.
                    val friendUserId = id.orEmpty()
                    // 不是自己时，才会到访谈大厅
                    if (friendUserId.isNotEmpty()) {
                        // Resolves the current user from UserSession first. If that is null, it
                        // decodes the JSON stored under the "user" key and caches the result back
                        // into UserSession. If neither exists, user stays null, user?.id is null,
                        // and any non-empty member id passes the check below.
                        var user = UserSession.user
                        if (user == null) {
                            val userJson = KVConfig.getStorage().getString("user", "")
                            if (!userJson.isNullOrEmpty()) {
                                user = NetHelper.json.decodeFromString<User>(userJson)
                                UserSession.user = user
                            }
                        }
                        // Clicking your own row does nothing; every other member opens
                        // VisitHallActivity with the source label "寝室成员列表".
                        if (friendUserId != user?.id) {
                            VisitHallActivity.start(this@OurDormitoryActivity.getContext(), friendUserId, "寝室成员列表")
                        }
                    }
                }

            }
        })
    }


    override fun initView() {
        // Registration is what lets the @Subscribe methods onRemoveMemberEvent and onUpdateEvent
        // receive events.
        EventBusHelper.registerSafely(EventBus.getDefault(), this)
        StatusBarUtils.setup(this)

        binding.rvMember.apply {
            adapter = memberAdapter
            layoutManager = LinearLayoutManager(this@OurDormitoryActivity)
            // The 12dp divider spacing is converted to pixels for the current screen density
            // before being passed in.
            addLinearDivider(0, DensityUtils.dp2px(this@OurDormitoryActivity, 12F).toInt())
        }


        // 初始化蛋SVGA
        playSvga("svg/egg_star.svga", binding.ivStar)
    }

    /**
     * Stays null until the first successful getData. Until then, clicks fall back to a null invite
     * password and a reward count of 0.
     */
    var mainResult: DormitoryMainResult? = null

    override fun initData() {

        ViewUtils.onClick(binding.ivBack) {
            finish()
        }

        ViewUtils.onClick(binding.ivChumCircle) {
            TrackHelper.track("ClickRoommateCircle")
            ChumCircleActivity.start(this, getDormitoryId())
        }

        ViewUtils.onClick(binding.ivDormitoryList) {
            TrackHelper.track("ClickBedroomBuilding")
            DormitoryBuildingActivity.start(this, "寝室页")
        }

        // 寝室导航详情
        ViewUtils.onClick(binding.ivDormitoryInfo) {
            DormitoryInfoActivity.start(this, getDormitoryId())
        }

        // 邀请
        ViewUtils.onClick(binding.ivInvite) {
            TrackHelper.track("BedroomInviteFriends")
            // Invite needs a dormitory id. After a share result, the summary is fetched again
            // through onShareResult.
            if (getDormitoryId().isNullOrEmpty()) return@onClick
            InviteJoinDormitoryDialog(this).apply {
                show()
                bindInviteInfo(getDormitoryId()!!, mainResult?.password)
                onShareResult = { _, _ -> this@OurDormitoryActivity.getData() }
            }
        }

        // 领取宝箱
        ViewUtils.onClick(binding.ivEgg) {
            // With no summary loaded or a null count, the value is 0. That shows the tip dialog
            // and stops; a count of 1 or more is tracked and continues to the hammer animation.
            val progressRewardNum = mainResult?.progressRewardNum ?: 0
            if (progressRewardNum < 1) {
                // 没有可领取蛋蛋的提示
                val tipMsg = "1、每充满一次寝室能量，寝室内所有成员都可砸蛋领取寝室奖励；" +
                        "\n" + "2、成员成功睡眠即可累计寝室能量，连续睡眠还可以额外累计大量能量~"
                CommonAlertDialog().apply {
                    show(supportFragmentManager, "CommonAlertDialog")
                    // The content is set in onShow, once the dialog fragment is showing, rather
                    // than right after show() is called.
                    onShow = { setContent(tipMsg) }
                }
                return@onClick
            } else {
                TrackHelper.track("BedroomReceiveRewards")
            }

            binding.ivHammer.visibility = View.VISIBLE
            playSvga("svg/hammer.svga", binding.ivHammer)    // 播放锤子动画

            // The click time is captured before the request, so getAward can stretch the total
            // wait to two seconds measured from this moment.
            val startTime = System.currentTimeMillis()
            val id = getDormitoryId()
            if (id.isNullOrEmpty()) return@onClick
            getAward(startTime, TakeDormitoryAwardBody(getDormitoryId()!!))
        }

        // 查看详情
        ViewUtils.onClick(binding.tvLevel) {
            val builder = QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_level_show_view)
            val config = QuickPopupConfig()
            // The level popup is shown anchored to tvLevel, aligned to its bottom and end.
            config.gravity(Gravity.BOTTOM or Gravity.END)
            builder.config(config)
            builder.show(binding.tvLevel)
        }

        // 寝室奖励
        ViewUtils.onClick(binding.ivAward) {
            DormitoryAwardsActivity.start(this)
        }

        // 查看商店
        ViewUtils.onClick(binding.ivDormitoryShop) {
            DormitoryShopActivity.start(this)
            TrackHelper.track("B.shopClick")
        }

        // 周报
        ViewUtils.onClick(binding.ivWeekPaper) {
            DormitoryWeekPaperActivity.launcher.start(this, getDormitoryId())
            TrackHelper.track("B.WeeklyClick")
        }

        // 查看背包
        ViewUtils.onClick(binding.ivPackage) {
            DormitoryPackageActivity.start(this)
            TrackHelper.trackWithLabel("PacksackClick", "寝室页面进入")
        }
    }

    override fun createBinding(): ActivityOurDormitoryBinding {
        // Inflates the layout by its numeric resource id with no parent. The root must be a
        // ConstraintLayout, because the return statement casts it to one.
        val view = layoutInflater.inflate(2131492960, null, false)

        // 按ID查找子View，缺失时抛出异常
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only require that the views exist; a missing one throws here. Their
        // results are not kept and are not passed to the binding.
        findRequired<ConstraintLayout>(2131296653)
        val ivAward = findRequired<ImageView>(2131296877)
        val ivBack = findRequired<ImageView>(2131296879)
        val ivChumCircle = findRequired<ImageView>(2131296909)
        val ivChumCircleDot = findRequired<ImageView>(2131296910)
        val ivDormitoryInfo = findRequired<ImageView>(2131296934)
        val ivDormitoryList = findRequired<ImageView>(2131296935)
        val ivDormitoryShop = findRequired<ImageView>(2131296936)
        val ivEgg = findRequired<SVGAImageView>(2131296949)
        val ivHammer = findRequired<SVGAImageView>(2131296974)
        val ivInvite = findRequired<ImageView>(2131296991)
        val ivPackage = findRequired<ImageView>(2131297042)
        findRequired<ImageView>(2131297044)
        val ivStar = findRequired<SVGAImageView>(2131297094)
        findRequired<ImageView>(2131297113)
        val ivWeekPaper = findRequired<ImageView>(2131297133)
        val rvMember = findRequired<RecyclerView>(2131297384)
        findRequired<ConstraintLayout>(2131297667)
        val tvLevel = findRequired<TextView>(2131297823)
        val tvMemberCount = findRequired<BottomLineTextView>(2131297840)
        val tvName = findRequired<SuYuanTextView>(2131297970)
        val viewProgress = findRequired<OurDormitoryProgressBar>(2131298162)

        // Arguments are positional, so their order must match the ActivityOurDormitoryBinding
        // constructor exactly.
        return ActivityOurDormitoryBinding(
            view as ConstraintLayout, ivAward, ivBack, ivChumCircle, ivChumCircleDot,
            ivDormitoryInfo, ivDormitoryList, ivDormitoryShop, ivEgg, ivHammer, ivInvite,
            ivPackage, ivStar, ivWeekPaper, rvMember, tvLevel, tvMemberCount, tvName, viewProgress
        )
    }

    override fun initListeners() {
        // 请求寝室信息
        getData()
    }

    // 查询圈子未读数，有未读时显示红点
    private fun getUnReadNum() {
        launchWithLoadingActivity(false) {
            // The request runs on the IO dispatcher and the view is updated back on the
            // coroutine's own context. A null data field or null num counts as 0, which hides the
            // dot.
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getDormitoryChatUnreadNum() }
            val unReadNum = result.data?.num ?: 0
            binding.ivChumCircleDot.visibility = if (unReadNum > 0) View.VISIBLE else View.GONE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // 查询圈子是否有更新
        getUnReadNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveMemberEvent(event: RemoveDormitoryMemberEvent) {
        // Removing a member reloads the whole summary, including the member list and count.
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        // Only type 2 closes the screen; all other types are ignored.
        if (event.type == 2)
            finish()
    }

    // 砸蛋的结果回调
    fun showAwardResult(result: GuestResult) {
        binding.apply {
            // Returns the egg and hammer to their idle state, the same steps that getAward
            // performs when the request fails.
            ivEgg.stopAnimation(true)
            ivHammer.stopAnimation(true)
            ivEgg.setImageResource(R.drawable.img_bedroom_egg)  // 恢复未砸蛋之前的状态
            ViewUtils.gone(ivHammer)
        }

        // Type 301 shows ReceiveLodgerDialog; every other type shows DormitoryAwardDialog.
        if (result.type != 301) {
            DormitoryAwardDialog(this).apply {
                show()
                showGuest(result)
            }
        } else {
            // 欢迎房客的样式弹窗
            ReceiveLodgerDialog(this).apply {
                show()
                setData(result)
            }
        }
    }

    // 获取寝室信息
    fun getData() {
        // Without a dormitory id no request is made, and the views keep their layout defaults.
        if (getDormitoryId().isNullOrEmpty()) return

        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryIndex(getDormitoryId()!!)
            }
            // On failure, the message is shown as a toast, and both the UI and mainResult keep
            // their previous values.
            if (result.isFailure()) {
                ViewUtils.toast(result.msg)
                return@launchWithLoadingActivity
            }
            // A successful result is assumed to carry data; if it does not, the !! throws.
            val data = result.data!!
            mainResult = data
            binding.apply {
                tvName.text = data.name
                // For example, userNowNum 3 and userMaxNum 6 give "寝室成员(3/6)". A null count is
                // printed as "null" by %s.
                tvMemberCount.text = String.format("寝室成员(%s/%s)", (data.userNowNum), (data.userMaxNum))
                tvLevel.text = String.format("Lv%s", data.level ?: 0)

                // A missing maximum defaults to 100 and missing progress defaults to 0, so an
                // empty summary shows an empty bar.
                viewProgress.max = (data.maxProgress ?: 100)
                viewProgress.progress = data.nowProgress ?: 0

                // The invite button shows only when isAdmin is true; a false or null value hides
                // it.
                ivInvite.visibility = if (data.isAdmin == true) View.VISIBLE else View.GONE

                // 成员列表设置
                memberList.clear()
                memberList.addAll(data.userData.orEmpty())
                memberAdapter.notifyDataSetChanged()

                // The full-egg animation starts only when rewards are pending. With zero pending,
                // the egg keeps whatever image it already shows.
                if ((data.progressRewardNum ?: 0) > 0) {       // 可领取蛋蛋
                    playSvga("svg/egg_full.svga", binding.ivEgg)
                }
            }
        }
    }

    // 领取宝箱
    private fun getAward(startTime: Long, body: TakeDormitoryAwardBody) {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.dormitoryProgressReward(body) }
            // endTime is the time elapsed since the click. For example, a reply 700 ms after the
            // click adds a 1300 ms delay; after 2000 ms or more, no delay is added.
            val endTime = System.currentTimeMillis() - startTime
            if (endTime < 2000) delay(2000 - endTime)    // 最小延迟2秒
            if (result.isFailure()) {   // 砸蛋状态恢复
                binding.apply {
                    ivEgg.stopAnimation(true)
                    ivHammer.stopAnimation(true)
                    ivEgg.setImageResource(R.drawable.img_bedroom_egg)
                    ViewUtils.gone(ivHammer)
                }
                ViewUtils.toast(result.msg)
                return@launchWithLoadingActivity
            }
            // 砸蛋
            result.data?.rewardData?.firstOrNull()?.let { showAwardResult(it) }
            // 砸完蛋后更新寝室信息
            getData()
        }
    }


    /**
     * 获取寝室ID
     */
    fun getDormitoryId() = dormitoryIdLazy


    /**
     * 播放Svga文件
     *
     * @param fileName 文件名，例如“egg.svga”
     * @param svgaIv 播放动画的视图
     */
    fun playSvga(fileName: String, svgaIv: SVGAImageView) {
        //初始化
        SVGAParser.shareParser().init(this)

        // 获取指定文件
        SVGAParser(this).decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            // The parsed asset is wrapped in a drawable that replaces the view's current image. It
            // is drawn fit-center and animated straight away.
            override fun onComplete(videoItem: SVGAVideoEntity) {
                SVGADrawable(videoItem).let {
                    svgaIv.scaleType = ImageView.ScaleType.FIT_CENTER
                    svgaIv.setImageDrawable(it)
                    svgaIv.startAnimation()
                }
            }

            // Parse failures are ignored, and the view keeps whatever image it had before.
            override fun onError() = Unit
        })
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
