/*
 * Shows a two-person dormitory screen: two avatars with names, planned and actual sleep and wake
 * times, a shared dress-up figure, a days-slept-together counter, and buttons for chat, invite,
 * sleep reminders and gifting VIP membership. Starting data comes from the fragment arguments, and
 * bindViews redraws from the cached mainResult whenever getData or a ChangeBedEvent refreshes it.
 * Network calls run on Dispatchers.IO inside launchWithLoadingFragment and then update views back
 * on the launching context. The floating gift window is addressed everywhere by the
 * "lovers_float_tag" key, so getVipData, showFloatWindow and onUpdateEvent all show or dismiss the
 * same window.
 */
package com.solnevik.sleep.pages.dormitory.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import share.dormitory.DormitoryRefreshTask
import share.dormitory.LoversShareListener
import coil.load
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.event.ChangeBedEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.beans.resp.IsGivingVipResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.dialogs.LoversDormitoryShareDialog
import com.solnevik.sleep.pages.dormitory.dialogs.PresentVipDialog
import com.solnevik.sleep.pages.dormitory.dialogs.ReceiveVipDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.dressup.FigureView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.LoversDormitoryFragmentBinding
import density.DensityUtils
import floatwindow.FloatManager
import app.floating.show
import events.safeRegister
import helper.safeShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.UserSession
import span.SpanTextBuilder
import colors.setTextColor
import app.ui.base.BaseBindingPageFragment
import ext.gone
import extensions.hide
import extensions.onClick
import extensions.show
import extensions.showToast
class LoversDormitoryFragment : BaseBindingPageFragment<LoversDormitoryFragmentBinding>() {

    /**
     * Read once, on first access, from the "extra_id" argument; null when absent, which turns
     * getData into a no-op.
     */
    private val dormitoryId by lazy { arguments?.getString("extra_id") }
    /**
     * Cached dormitory snapshot that bindViews, showPresentVipDialog and showShareDialog all read;
     * it is replaced only by initData (from arguments) or by a successful getData.
     */
    private var mainResult: DormitoryMainResult? = null

    /**
     * Inflates the layout and looks up each required child one by one, updating missingId before
     * every lookup. When every lookup succeeds, the return inside the labeled run leaves the whole
     * function with the binding. If any lookup yields null, return@findViews exits only the run
     * block, and the code below reports the last id tried. Several lookups are made only to check
     * that a view exists; their results are not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoversDormitoryFragmentBinding {
        val view = inflater.inflate(2131493175, container, false)
        //依次查找必需的子视图，缺失时记下其 id 并抛出异常
        var missingId = 2131296384
        run findViews@{
            val avatarView1 = ViewBindings.findChildViewById<SVGAvatarView>(view, missingId) ?: return@findViews
            missingId = 2131296385
            val avatarView2 = ViewBindings.findChildViewById<SVGAvatarView>(view, missingId) ?: return@findViews
            missingId = 2131296396
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@findViews
            missingId = 2131296397
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@findViews
            missingId = 2131296398
            val figureView = ViewBindings.findChildViewById<FigureView>(view, missingId) ?: return@findViews
            missingId = 2131296456
            val btnChat = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131296653
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@findViews
            missingId = 2131296868
            val ivAddUser = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131296905
            val ivChatMsg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131297002
            val ivLeftSleepStatus = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131297057
            val ivRemind1 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131297058
            val ivRemind2 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131297070
            val ivRightSleepStatus = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131297113
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131297135
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@findViews
            missingId = 2131297820
            val tvLeftPlanSleepTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297821
            val tvLeftSleepTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297822
            val tvLeftWakeTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297852
            val tvName1 = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297853
            val tvName2 = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297906
            val tvRightPlanSleepTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297907
            val tvRightSleepTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297908
            val tvRightWakeTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131297919
            val tvSleepDays = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@findViews
            missingId = 2131298048
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@findViews
            missingId = 2131298179
            val viewSleepDays = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@findViews
            return LoversDormitoryFragmentBinding(
                view as ConstraintLayout,
                avatarView1,
                avatarView2,
                figureView,
                btnChat,
                ivAddUser,
                ivChatMsg,
                ivLeftSleepStatus,
                ivRemind1,
                ivRemind2,
                ivRightSleepStatus,
                tvLeftPlanSleepTime,
                tvLeftSleepTime,
                tvLeftWakeTime,
                tvName1,
                tvName2,
                tvRightPlanSleepTime,
                tvRightSleepTime,
                tvRightWakeTime,
                tvSleepDays,
                viewSleepDays
            )
        }
        // Reached only when some lookup failed, so missingId holds exactly the id that was not
        // found, and its resource name goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wires the click handlers. Both remind icons call the same remindSleep, and which one is
     * visible is decided later in bindViews.
     */
    override fun initViews() {
        binding.run {
            btnChat.onClick {
                ChumCircleActivity.start(requireActivity(), dormitoryId)
            }

            ivAddUser.onClick {
                showShareDialog()
            }

            ivRemind1.onClick {
                remindSleep()
            }

            ivRemind2.onClick {
                remindSleep()
            }
            viewSleepDays.onClick {
                showSleepDaysDialog()
            }
        }

    }

    /**
     * Registers this fragment for EventBus events (onUpdateEvent, onChangeBedEvent) and loads the
     * initial snapshot that setupListeners' bindViews then draws.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        EventBus.getDefault().safeRegister(this)
        mainResult = arguments?.getParcelable("extra_data")
        // The figure's canvas size is fixed here, before bindViews calls loadDetails on the same
        // view.
        binding.figureView.canvasWidth = 278
        binding.figureView.canvasHeight = 393
    }

    /**
     * Holds the delayed refresh task posted after a successful VIP payment, so onDestroy can
     * remove it from the root view's queue.
     */
    private var pendingRunnable: Runnable? = null
    override fun onDestroy() {
        super.onDestroy()
        binding.root.removeCallbacks(pendingRunnable)
    }

    /**
     * Draws the cached snapshot, fetches gift data without opening the dialog (which may show or
     * dismiss the float window), and checks whether a gift is waiting to be received.
     */
    override fun setupListeners() {
        bindViews()
        getVipData(false)
        isGivingVip()
    }

    /**
     * The unread-chat badge is re-queried on every resume, so it also updates after returning from
     * the chat screen.
     */
    override fun onResume() {
        super.onResume()
        getUnReadNum()
    }

    /**
     * Shows the chat badge when the unread count is above zero and hides it otherwise. On a failed
     * request the badge keeps its previous visibility.
     */
    private fun getUnReadNum() {
        launchWithLoadingFragment(null) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryChatUnreadNum()
            }
            if (result.isFailure) {
                return@launchWithLoadingFragment
            }
            val num = result.data!!.num
            binding.ivChatMsg.run {
                if (num > 0) {
                    show()
                } else {
                    hide()
                }
            }

        }
    }

    /**
     * 检测是否在赠送会员
     */
    private fun isGivingVip() {
        // A failed request is silently ignored. Only when the response reports isGiving does the
        // receive dialog open.
        launchWithLoadingFragment(null) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.isGivingVip()
            }
            if (result.isFailure) {
                return@launchWithLoadingFragment
            }
            val data = result.data!!
            if (data.isGiving()) {
                showReceiveVipDialog(data)
            }
        }

    }

    /**
     * Only events with type 2 react: the gift float window is dismissed first and then the host
     * activity is finished. Every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        if (event.type == 2) {
            FloatManager.dismiss("lovers_float_tag", false)
            activity?.finish()
        }

    }


    //绑定视图
    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        // Nothing is drawn while mainResult is null. With an empty user list, only the sleep-days
        // counter is updated before returning.
        val result = mainResult ?: return
        binding.run {
            tvSleepDays.text = result.sleepTogetherDays.toString()
            val users = result.userData ?: emptyList()
            if (users.isEmpty()) return

            // users[0] fills the left side (avatarView1, tvName1, left times), and users[1], when
            // present, fills the right side.
            val currentUser = users[0]
            //点击头像跳转详情页
            UserSession.withUser { user ->
                val otherUser = users.firstOrNull { user.id != it.id }
                // otherUser is the first listed user whose id differs from the signed-in user.
                // When isAdmin is true, the right avatar opens that user's page; otherwise the
                // left avatar does. When no such user exists, neither avatar gets a click handler.
                if (otherUser != null) {
                    if (result.isAdmin == true) {
                        avatarView2.onClick {
                            VisitHallActivity.start(requireActivity(), otherUser.id, null)
                        }
                    } else {
                        avatarView1.onClick {
                            VisitHallActivity.start(requireActivity(), otherUser.id, null)
                        }
                    }
                }
            }

            // Each remind icon depends on one user's sleep state and on isAdmin. Example: if
            // isAdmin is false and users[0] is not sleeping, ivRemind1 is shown and ivRemind2 is
            // gone. A null isAdmin matches neither == false nor == true, so both icons are hidden.
            // With a single user, neither visibility is touched.
            if (users.size > 1) {
                val currentUser1 = users[1]
                ivRemind1.visibility = if (!currentUser.isSleeping() &&  result.isAdmin == false) View.VISIBLE else View.GONE
                ivRemind2.visibility = if (!currentUser1.isSleeping() &&  result.isAdmin == true) View.VISIBLE else View.GONE
            }

            // The bed items of all users are merged in list order into one list, so the figure
            // view draws both users' items together.
            val detailsDatas = ArrayList<MyClothesResult.TypeData.DetailsData>()
            users.forEach {
                detailsDatas.addAll(it.bedData)
            }
            figureView.loadDetails(detailsDatas)

            if (users.size > 1) {
                val rightUser = users[1]
                avatarView2.loadAvatar(
                    rightUser.headimgurl,
                    DensityUtils.dpToPx(this@LoversDormitoryFragment, 3f).toInt(),
                    Color.WHITE
                )
                avatarView2.setBorderUrl(rightUser.pictureFrame)
                avatarView2.setMedalUrl(rightUser.titlePicture)

                tvName2.text = rightUser.nickName
                // The name colour is only set for VIP users. For non-VIP users the view keeps
                // whatever colour it already had, including one set by an earlier bindViews.
                if (rightUser.isVip) {
                    setTextColor(tvName2, "#FFEF7E7E")
                }
                // The planned-sleep label is shown first and then hidden again if the user is
                // already sleeping, so each rebind resets it correctly.
                tvRightPlanSleepTime.show()
                tvRightPlanSleepTime.text =
                    String.format("%s入睡", rightUser.planSleepStartTime)
                if (rightUser.isSleeping()) tvRightPlanSleepTime.hide()
                tvRightSleepTime.text = rightUser.sleepStartTime
                tvRightWakeTime.text = rightUser.sleepEndTime
                // Statuses 1 and 2 show both times and a status icon, each with its own image.
                // Status 3 shows only the sleep time and hides the icon. Any other value only
                // hides the icon, so the time labels keep their earlier visibility.
                when(rightUser.sleepStatus){
                    1 -> {
                        tvRightSleepTime.show()
                        tvRightWakeTime.show()
                        ivRightSleepStatus.show()
                        ivRightSleepStatus.setImageResource(2131231947)
                    }
                    2 -> {
                        tvRightSleepTime.show()
                        tvRightWakeTime.show()
                        ivRightSleepStatus.show()
                        ivRightSleepStatus.setImageResource(2131231948)
                    }
                    3 -> {
                        tvRightSleepTime.show()
                        ivRightSleepStatus.gone()
                    }
                    else -> {
                        ivRightSleepStatus.gone()
                    }
                }


            } else {
                // With fewer than two users, the invite button is shown instead of the right-hand
                // profile.
                ivAddUser.show()
            }
            avatarView1.loadAvatar(
                currentUser.headimgurl,
                DensityUtils.dpToPx(this@LoversDormitoryFragment, 3f).toInt(),
                Color.WHITE
            )
            avatarView1.setBorderUrl(currentUser.pictureFrame)
            avatarView1.setMedalUrl(currentUser.titlePicture)
            tvName1.text = currentUser.nickName
            if (currentUser.isVip) {
                setTextColor(tvName1, "#FFEF7E7E")
            }
            tvLeftPlanSleepTime.show()
            tvLeftPlanSleepTime.text =
                String.format("%s入睡", currentUser.planSleepStartTime)

            if (currentUser.isSleeping()) tvLeftPlanSleepTime.hide()
            tvLeftSleepTime.text = currentUser.sleepStartTime.toString()
            tvLeftWakeTime.text = currentUser.sleepEndTime.toString()

            // Same status mapping as on the right side, using the left-side icon images.
            when(currentUser.sleepStatus){
                1 -> {
                    tvLeftSleepTime.show()
                    tvLeftWakeTime.show()
                    ivLeftSleepStatus.show()

                    ivLeftSleepStatus.setImageResource(2131231945)
                }
                2 -> {
                    tvLeftSleepTime.show()
                    tvLeftWakeTime.show()
                    ivLeftSleepStatus.show()
                    ivLeftSleepStatus.setImageResource(2131231946)
                }
                3 -> {
                    tvLeftSleepTime.show()
                    ivLeftSleepStatus.gone()
                }
                else -> ivLeftSleepStatus.gone()
            }



        }
    }

    //刷新数据
    fun getData() {
        // Does nothing without a dormitory id. On failure, the server message is shown as a toast
        // and the old snapshot stays on screen. On success, the snapshot is replaced and redrawn.
        if (dormitoryId.isNullOrEmpty()) return
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryIndex(dormitoryId!!)
            }
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            mainResult = result.data!!
            bindViews()
        }
    }

    /**
     * Gift options from the last successful getVipData; once cached, a showDialog request reuses
     * it without a network call.
     */
    private var givingVipData: GivingVipDataResult? = null
    /**
     * With showDialog true and cached data, the dialog opens immediately. Otherwise the data is
     * fetched: with showDialog true the dialog opens after the fetch, and with false, isShow
     * decides whether the float window is shown or dismissed. A failed fetch changes nothing.
     */
    fun getVipData(showDialog: Boolean) {
        if (givingVipData != null && showDialog) {
            showPresentVipDialog()
            return
        }
        launchWithLoadingFragment(null) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getGivingVipData()
            }
            if (result.isFailure) {
                return@launchWithLoadingFragment
            }
            givingVipData = result.data
            if (showDialog) {
                showPresentVipDialog()
            } else {
                if (givingVipData!!.isShow) remindVip() else FloatManager.dismiss("lovers_float_tag", false)
            }
        }
    }

    /**
     * The float window is opened from a post on the root view, so it runs after the current layout
     * pass rather than inside the coroutine callback.
     */
    private fun remindVip() {
        binding.root.post {
            showFloatWindow()
        }
    }

    //显示赠送会员悬浮窗
    private fun showFloatWindow() {
        // Tapping anywhere on the float window records a click and opens the gift dialog via
        // getVipData(true). The inner close view, if the layout has one, only dismisses the
        // window.
        FloatManager.show(requireActivity(), "lovers_float_tag") { view ->
            view.onClick {
                TrackHelper.track("LB.GiveVip.Click")
                getVipData(true)
            }
            view.findViewById<View>(2131296914)?.onClick {
                FloatManager.dismiss("lovers_float_tag", false)
            }
        }
    }

    //显示赠送会员弹窗
    private fun showPresentVipDialog() {
        // The dialog is shown before it is filled. If no user other than the signed-in one is
        // found, the dialog stays open with its default content.
        val dialog = PresentVipDialog(requireActivity())
        dialog.show()
        UserSession.withUser { user ->
            val sendUser = mainResult?.userData?.firstOrNull {
                it.id != user.id
            }
            if (sendUser != null) {
                // The gift list is cleared and refilled from the cached donateData (empty when
                // null), then the adapter is told to redraw.
                val shopInfo = givingVipData
                dialog.donates.clear()
                dialog.donates.addAll(shopInfo?.donateData ?: emptyList())
                dialog.adapter.notifyDataSetChanged()
                dialog.binding.tvMessage.text = SpanTextBuilder().apply {
                    append("给", ForegroundColorSpan(Color.parseColor("#FF6F594C")))
                    append(" ${sendUser.nickName} ", ForegroundColorSpan(Color.parseColor("#FFF69393")))
                    append("挑一件礼物吧：", ForegroundColorSpan(Color.parseColor("#FF6F594C")))
                }
                //赠送会员点击回调
                dialog.onPresentCallback = { item ->
                    val payTypeDialog = PayTypeDialog(requireActivity())
                    payTypeDialog.show()
                    payTypeDialog.onPayClick = { payType ->
                        PayHelper.createDonateOrder(
                            requireActivity() as BaseActivity,
                            item.id,
                            payType,
                            sendUser.id
                        ) { order ->
                            PayHelper.startPay(requireActivity(), order, {
                                // Flow on selecting a gift: choose a pay type, create a donate
                                // order for that item and recipient id, then start payment. A
                                // failure shows a toast and records a track event. A success
                                // schedules DormitoryRefreshTask 1000 ms later and keeps it in
                                // pendingRunnable.
                                showToast("支付失败，请重新支付哦")
                                TrackHelper.track("LB.GiveVip.PayFail")
                            }, onSuccess = {
                                showToast("会员赠送成功！")
                                pendingRunnable = DormitoryRefreshTask(this)
                                binding.root.postDelayed(pendingRunnable!!, 1000)
                                TrackHelper.track("LB.GiveVip.PaySuccess")
                            })

                        }
                    }
                }
            }
        }

    }

    //接受会员
    @SuppressLint("SetTextI18n")
    private fun showReceiveVipDialog(receiveInfo: IsGivingVipResult) {
        // The message reads as the sender's nickname, highlighted, followed by the gift name. The
        // user profile is refreshed right after the dialog opens, without waiting for any action
        // in the dialog.
        val dialog = ReceiveVipDialog(requireActivity())
        dialog.show()
        dialog.binding.run {
            tvMessage.text = SpanTextBuilder().apply {
                append(
                    " ${receiveInfo.userData?.nickName} ",
                    ForegroundColorSpan(Color.parseColor("#FFF69393"))
                )
                append("送你了", ForegroundColorSpan(Color.parseColor("#FF6F594C")))
                append(receiveInfo.goodsName, ForegroundColorSpan(Color.parseColor("#FF6F594C")))
            }
            ivItem.load(receiveInfo.picture)

        }
        //接受会员后刷新用户信息
        launchWithLoadingFragment(null, false) { Repo.refreshUserOnStart() }
    }


    //显示分享弹窗
    private fun showShareDialog() {
        // Invite details are passed even when mainResult is null, in which case all three values
        // are null. The dialog's callback returns a bitmap and a target platform, which are shared
        // as an image with LoversShareListener handling the result.
        val dialog = LoversDormitoryShareDialog(requireActivity())
        dialog.show()
        dialog.bindInviteInfo(
            mainResult?.id,
            mainResult?.password,
            mainResult?.sharePicture
        )
        dialog.onShareCallback = { bitmap, type ->
            UMImage(requireActivity(), bitmap).also { umImage ->
                ShareAction(requireActivity()).setPlatform(type)
                    .withMedia(umImage)
                    .setCallback(LoversShareListener(this))
                    .share()
            }
        }
    }

    //显示同睡天数说明弹窗
    private fun showSleepDaysDialog() {
        // Title, text and button are set from a post on the root view, so they are applied after
        // the show call rather than in the same step. The text states that the count grows only
        // when both partners sleep successfully on a sleep day, and that it resets to zero when
        // either partner leaves or is removed; that reset clause uses a different colour.
        val dialog = CommonAlertDialog()
        dialog.safeShow(parentFragmentManager)
        binding.root.post {
            dialog.setTitle("温馨提示")

            var dialogContent = SpanTextBuilder()
            dialogContent.append(
                "1.只有情侣双方在睡眠日都成功睡眠才会增加天数哦。\n",
                ForegroundColorSpan(
                    Color.parseColor(
                        "#FF6F594C"
                    )
                )
            )
            dialogContent.append(
                "2.",
                ForegroundColorSpan(
                    Color.parseColor(
                        "#FF6F594C"
                    )
                )
            )
            dialogContent.append(
                "其中一方退出或被踢出寝室后，天数将被清零，",
                ForegroundColorSpan(
                    Color.parseColor(
                        "#FFF88282"
                    )
                )
            )
            dialogContent.append(
                "请谨慎操作。",
                ForegroundColorSpan(
                    Color.parseColor(
                        "#FF6F594C"
                    )
                )
            )
            dialog.setContent(dialogContent)
            // The right button only closes the dialog.
            dialog.setRightText("好的") {
                dialog.dismiss()
            }
        }
    }

    //提醒睡觉
    private fun remindSleep() {
        // The request carries an empty body, so both remind icons send the same request. Failure
        // is checked with respIsFail, and the server message is shown as a toast.
        TrackHelper.track("LB.RemindSleep.Click")
        launchWithLoadingFragment(null) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.remindSleep(NullBody())
            }
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            showToast("提醒已经送达啦~")
        }
    }


    /**
     * Any bed change triggers a full reload through getData, which redraws through bindViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeBedEvent(event: ChangeBedEvent) {
        getData()
    }


    companion object

}
