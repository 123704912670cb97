/*
 * Shows another user's hall in visit mode, with actions to like, follow, switch rooms, open the
 * user card and steal from the tip jar. The companion start method checks the user id and opens
 * the screen with it. initData loads the hall into hallResult, fills the views and then asks for
 * the guest queue. The click handlers added in initView and initListener read hallResult and
 * change its like and follow flags in place. Until the first load succeeds, hallResult is null, so
 * several handlers stop early. createBinding builds the view binding by looking up each required
 * child view.
 */
package com.solnevik.sleep.pages.visit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.opensource.svgaplayer.SVGAImageView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.beans.resp.StealTipJarResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import com.solnevik.sleep.pages.hostel.dialogs.ReceiveTipDialog
import com.solnevik.sleep.pages.sleep.SleepDispatchRunnable
import com.solnevik.sleep.widgets.FixScrollView
import com.solnevik.sleep.widgets.MWBottomLineTextView
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.dressup.HallView
import com.solnevik.sleep.widgets.textview.MWTextView
import app.binding.ActivityVisitHallBinding
import extensions.hide
import extensions.setSingleClick
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.touch.StatusBarUtils

/**
 * 拜访营地活动类
 * 用于在应用中展示其他玩家的营地（拜访模式）
 */
class VisitHallActivity : ViewBindingActivity<ActivityVisitHallBinding>() {

    /**
     * 启动方法
     */
    companion object {
        /**
         * 启动另一个人的营地
         * @param context 上下文
         */
        fun start(context: Context, userId: String?, from: String?) {
            // A null user id becomes "", so both null and empty ids show a toast and open nothing.
            // This keeps the lazy userId property below from reading a missing extra when the
            // screen is opened through this method.
            if ((userId ?: "").isEmpty()) {
                showToast("用户id为空")
                return
            }
            // Only the user id goes into the Intent. The from value is used just for tracking.
            val intent = Intent(context, VisitHallActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
            // 埋点
            if (from.isNullOrEmpty().not()) {
                TrackHelper.track(
                    "DR.Drop.Show",
                    mapOf("Enter" to from)
                )
            }
        }
    }

    /**
     * Set by initData only when the hall request succeeds. The like, follow and user-card
     * callbacks then change isZan, zanNum and isFocus in place, so the view updaters always read
     * the current values.
     */
    private var hallResult: OthersHallResult? = null
    /**
     * Read lazily on first use. The !! throws if the Intent has no "userId" extra.
     */
    private val userId: String by lazy {
        intent.getStringExtra("userId")!!
    }

    /**
     * 初始化视图组件
     */
    override fun initView() {
        //沉浸式状态栏
        StatusBarUtils.setTransparent(this@VisitHallActivity)
        // The stored sound setting decides between playing the default ringtone and releasing the
        // player. onDestroy releases it again in either case.
        if (KVConfig.isSoundOn()) {
            MediaHelper.playDefaultRingtone()
        } else {
            MediaHelper.release()
        }
        // 监听营地中的罐子点击事件
        // 设置罐子点击回调
        binding.hallView.onTipJarClick = {
            // 显示接收金币对话框
            hallResult?.receiveTip?.let { tip ->
                val dialog = ReceiveTipDialog.create(tip)
                // The dialog opens only when the hall is loaded and has receiveTip data. Taps on
                // the jar before that do nothing.
                dialog.show(
                    supportFragmentManager,
                    "ReceiveTipDialog"
                )
                // 设置左侧使用按钮文本
                dialog.onShown = {
                    dialog.setLeftText("偷取金币") {
                        // The left button is changed into a steal action that closes the dialog
                        // before sending the request. The right button and its tip are hidden, so
                        // stealing is the only action offered.
                        dialog.dismissAllowingStateLoss()
                        //点击偷取
                        stealTipJar()
                    }
                    dialog.binding.btnRight.visibility = View.GONE
                    dialog.binding.viewRightTip.visibility = View.GONE
                }
            }

        }
    }

    // 偷取
    private fun stealTipJar() {
        // The body holds the visited user id from the Intent, not the id inside hallResult.
        val body = UserIdBody(userId)
        // The request runs on the IO dispatcher, while the result is handled back inside the
        // loading wrapper.
        launchWithLoadingActivity {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.visitApi.stealReceive(body) }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // On success the server's steal message is shown and the jar's can-steal view is
            // hidden. The safe call skips hiding when the hall view does not provide that view.
            val data = result.data as StealTipJarResult
            showToast(data.receiveStealMsg)
            binding.hallView.tipJarCanStealView?.visibility = View.GONE
        }
        // This tracking call runs right after the request is launched, so it is recorded whether
        // or not the steal succeeds.
        ThinkingHelper.track("偷取金币按钮", null)
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        //返回事件
        binding.ivBack.setSingleClick {
            finish()
        }

        //点赞
        binding.ivLike.setSingleClick {
            // If the hall is already liked, no request is sent, so one visitor cannot add a second
            // like from this screen.
            if (hallResult?.isZan == true) {
                return@setSingleClick
            }
            //点赞接口
            TrackHelper.track("DR.Like.Click")
            // The user id comes from the loaded hall data, and "" is sent when none is loaded.
            val body = UserIdBody(hallResult?.userId ?: "")
            launchWithLoadingActivity {
                val result =
                    withContext(Dispatchers.IO) { ApiHelper.visitApi.setZan(body) }
                // When the request fails, its message is shown and the local like state stays as
                // it was.
                if (result.respIsFail()) {
                    showToast(result.msg)
                    return@launchWithLoadingActivity
                }
                // The flag and count are changed before updateLikeView runs, so the view shows the
                // new state. For example, zanNum 12 becomes 13 and the liked image and color
                // appear.
                hallResult?.isZan = true
                hallResult?.let { it.zanNum += 1 }
                binding.likeAnim.startAnimation()
                hallResult?.let { updateLikeView(it) }
            }

        }

        // 关注
        binding.btnFollow.setSingleClick {
            // Nothing happens until the hall is loaded with a non-empty user id.
            if (hallResult?.userId.isNullOrEmpty()) {
                return@setSingleClick
            }
            // The same id is used for the request body and for the FollowEvent posted below.
            val userId = hallResult?.userId ?: return@setSingleClick

            val body = UserIdBody(userId)
            // The current isFocus value picks the action: true cancels the follow, and false or
            // unknown follows.
            if (hallResult?.isFocus == true) {
                TrackHelper.track("DR.CancelFollow.Click")
                //取消关注
                launchWithLoadingActivity {
                    val result =
                        withContext(Dispatchers.IO) { ApiHelper.visitApi.cancelFocus(body) }
                    if (result.respIsFail()) {
                        showToast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    hallResult?.isFocus = false
                    // After the server confirms, the flag is flipped and a FollowEvent is posted
                    // on the default EventBus for other subscribers. Then the button image is
                    // refreshed.
                    EventBus.getDefault().post(FollowEvent(false, userId))
                    updateFocusButton(hallResult)
                }
            } else {
                TrackHelper.track("DR.Follow.Click")
                //关注
                launchWithLoadingActivity {
                    val result =
                        withContext(Dispatchers.IO) { ApiHelper.visitApi.setFocus(body) }
                    if (result.respIsFail()) {
                        showToast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    hallResult?.isFocus = true
                    EventBus.getDefault().post(FollowEvent(true, userId))
                    updateFocusButton(hallResult)
                }
            }
        }

        //切换房间
        binding.ivSwitchRoom.setSingleClick {
            // With no room data, no switch dialog is shown.
            val rooms = hallResult?.roomsData
            if (rooms.isNullOrEmpty()) {
                return@setSingleClick
            }
            // 埋点-点击切换房间浮窗
            TrackHelper.track("DR.ChangeRoom.Click")
            // The dialog is shown first, then the selection callback is set, then the rooms are
            // supplied.
            val dialog = VisitSwitchRoomDialog(this)
            dialog.show()

            // 设置房间选择回调
            dialog.onRoomSelected = { _, position ->
                val context = this@VisitHallActivity
                hallResult?.let { data ->
                    // 创建VisitRoomActivity的Intent
                    val intent = Intent(context, VisitRoomActivity::class.java)
                    // 传递选中的数据类型和选择的位置
                    intent.putExtra("data", data)
                    // The target activity gets the whole loaded hall result under "data" and the
                    // chosen room index under "position". The selected room item itself is
                    // ignored.
                    intent.putExtra("position", position)
                    // 启动VisitRoomActivity
                    context.startActivity(intent)
                }
            }
            dialog.updateRooms(rooms)
        }

        //打开用户信息
        binding.boardContent.setSingleClick {
            // The user card is opened from the board. Its visit button is hidden, and its data is
            // filled only if the hall is loaded.
            val dialog = UserDialog(this@VisitHallActivity)
            dialog.show()
            TrackHelper.track("U.Information.Show", mapOf("Enter" to "串门"))
            //不显示拜访按钮
            dialog.binding.btnVisit.hide()
            hallResult?.let {
                // The card is given the hall's current follow state. Follow changes made in the
                // card are written back into hallResult and to this screen's button, so both show
                // the same state.
                val focus = it.isFocus
                dialog.setData(
                    DormitoryMainResult.UserData(
                        id = it.userId,
                        nickName = it.nickName,
                        headimgurl = it.headimgurl,
                        pictureFrame = it.pictureFrame,
                        titlePicture = it.titlePicture,
                        popupData = it.popupData,
                        isFocus = focus,
                    )
                )
                //setFocus Or cancelFocus
                dialog.onFollowChanged = { focus ->
                    hallResult?.isFocus = focus
                    updateFocusButton(hallResult)
                }
            }
        }
    }

    /**
     * A null bean or null isFocus counts as not followed.
     */
    private fun updateFocusButton(bean: OthersHallResult?) {
        val focus = bean?.isFocus ?: false
        if (focus) {
            binding.btnFollow.setImageResource(R.mipmap.visit_ic_followed)
        } else {
            binding.btnFollow.setImageResource(R.mipmap.visit_ic_follow)
        }
    }

    /**
     * 视图绑定
     */
    override fun createBinding(): ActivityVisitHallBinding {
        // The layout is inflated by resource id without attaching it to a parent.
        val view = layoutInflater.inflate(2131492995, null, false)
        // id always holds the id being looked up, so a failed lookup can report which view was
        // missing.
        var id = 2131296383
        // 逐个查找必需的子视图，缺失时跳出并抛出异常
        run missingId@{
            // A null lookup leaves the run block early. Some views are only checked for presence
            // and are not passed to the binding.
            val avatarView = ViewBindings.findChildViewById<SVGAvatarView>(view, id) ?: return@missingId
            id = 2131296406
            val boardContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            id = 2131296407
            ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
            id = 2131296488
            val btnFollow = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = 2131296799
            val hallView = ViewBindings.findChildViewById<HallView>(view, id) ?: return@missingId
            id = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = 2131297005
            val ivLike = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = 2131297101
            val ivSwitchRoom = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = 2131297167
            ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
            id = 2131297169
            val likeAnim = ViewBindings.findChildViewById<SVGAImageView>(view, id) ?: return@missingId
            id = com.luck.picture.lib.R.id.scrollView
            ViewBindings.findChildViewById<FixScrollView>(view, id) ?: return@missingId
            id = 2131297806
            val tvId = ViewBindings.findChildViewById<MWTextView>(view, id) ?: return@missingId
            id = 2131297824
            val tvLikeNum = ViewBindings.findChildViewById<MWTextView>(view, id) ?: return@missingId
            id = 2131297832
            val tvLv = ViewBindings.findChildViewById<MWTextView>(view, id) ?: return@missingId
            id = 2131297851
            val tvNickname = ViewBindings.findChildViewById<MWBottomLineTextView>(view, id) ?: return@missingId
            // Reached only when every lookup succeeded. The root view is used as the binding's
            // ConstraintLayout.
            return ActivityVisitHallBinding(
                view as ConstraintLayout, avatarView, boardContent, btnFollow, hallView,
                ivBack, ivLike, ivSwitchRoom, likeAnim, tvId, tvLikeNum, tvLv, tvNickname
            )
        }
        // Reached only after a failed lookup. The resource name of the last id tried goes into the
        // exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the media player started in initView when sound is on.
        MediaHelper.release()
    }

    /**
     * The liked state picks the like icon and the count color. The count is always written as
     * plain text, for example zanNum 7 shows "7".
     */
    private fun updateLikeView(bean: OthersHallResult) {
        if (bean.isZan) {
            binding.ivLike.setImageResource(R.mipmap.visit_hall_ic_liked)
            binding.tvLikeNum.setTextColor(Color.parseColor("#F69A9A"))
        } else {
            binding.ivLike.setImageResource(R.mipmap.visit_hall_ic_like)
            binding.tvLikeNum.setTextColor(Color.parseColor("#D5D5D5"))
        }
        binding.tvLikeNum.text = bean.zanNum.toString()
    }

    override fun initData() {
        //加载他人营地数据
        launchWithLoadingActivity {
            // The hall is requested for the user id from the Intent. On failure only a toast is
            // shown and hallResult stays null.
            val result =
                withContext(Dispatchers.IO) { ApiHelper.visitApi.getOtherHotelRoomData(userId) }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val bean = result.data as OthersHallResult
            // The result is stored before any view is filled, so click handlers see the data as
            // soon as it is shown.
            hallResult = bean

            binding.avatarView.loadAvatar(bean.headimgurl, 0, 0)
            binding.avatarView.borderUrl = bean.pictureFrame
            binding.avatarView.setMedalUrl(bean.titlePicture)
            binding.tvNickname.text = bean.nickName
            // Example: userId "1001" and level 5 show "ID:1001" and "Lv.5".
            binding.tvId.text = "ID:${bean.userId}"
            binding.tvLv.text = "Lv.${bean.level}"
            updateLikeView(bean)
            updateFocusButton(bean)

            //装饰
            binding.hallView.removeAllViews()
            // The hall view is cleared first, so a repeat load does not stack views. Null
            // decoration, clothes or cat lists are passed as empty lists.
            binding.hallView.addDecorViews(bean.hallDecorationData ?: emptyList())
            //添加模特
            binding.hallView.addPersonView(bean.myClothesData ?: emptyList())
            //添加猫咪
            binding.hallView.applyCat(bean.catClothesData ?: emptyList())

            //添加罐子
            val receiveTip = bean.receiveTip
            // A missing outputNum is shown as 0. For example, 30 gives "30/小时".
            binding.hallView.setTipJarText(String.format("%s/小时", receiveTip?.outputNum ?: 0))
            // The runnable is posted to the hall view's message queue, so it runs after the views
            // added above have been queued for layout.
            binding.hallView.post(SleepDispatchRunnable(binding, 2))
            //loading
            launchWithLoadingActivity {
                // The guest queue is requested only after the hall request has succeeded and the
                // views are filled. A failure shows a toast, and null data leaves the queue unset.
                val result =
                    withContext(Dispatchers.IO) {
                        ApiHelper.visitApi.getOtherGuestQueue(
                            userId
                        )
                    }
                if (result.isFailure()) {
                    showToast(result.msg)
                    return@launchWithLoadingActivity
                }
                val data = result.data ?: return@launchWithLoadingActivity
                // The returned guest data is handed to the hall view as its lodger queue.
                binding.hallView.setLodgerQueue(data)
            }
        }


    }
}
