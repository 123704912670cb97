/*
 * Shows the dormitory whose id arrives in the "extra_id" extra. getData fetches the dormitory
 * index, keeps it in mainResult, fills the header views and puts a couples or normal fragment into
 * R.id.id_page. mainResult is the shared state read by isLovers, the bed button, the gift button
 * and the exit tracking, so until the first fetch returns those paths behave as non-couples with
 * zero rewards. Data loads from initData and reloads after a gift claim and whenever a FollowEvent
 * or RemoveDormitoryMemberEvent arrives on the main thread. Exiting posts an UpdateDormitoryEvent
 * with type 2 and then finishes the page.
 */
package com.solnevik.sleep.pages.dormitory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.umeng.socialize.UMShareAPI
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.event.MoveToSelfEvent
import com.solnevik.sleep.beans.event.RemoveDormitoryMemberEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.TakeDormitoryAwardBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.setSoundClickListener
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.awards.DormitoryAwardsActivity
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryAwardDialog
import com.solnevik.sleep.pages.dormitory.fragments.LoversDormitoryFragment
import com.solnevik.sleep.pages.dormitory.fragments.NormalDormitoryFragment
import com.solnevik.sleep.pages.lodger.ReceiveLodgerDialog
import events.EventBusHelper
import databinding.OurDormitoryNewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils
import app.util.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class OurDormitoryNewActivity : ViewBindingActivity<OurDormitoryNewBinding>() {

    /**
     * Read once from the intent. When it is null or empty, getData, the gift claim and the exit
     * confirmation all return without any request, and start refuses to open the page at all.
     */
    val dormitoryId: String? by lazy {
        intent.getStringExtra("extra_id")
    }
    /**
     * Null until the first successful getDormitoryIndex response, then replaced as a whole on
     * every reload.
     */
    var mainResult: DormitoryMainResult? = null
    var isExpand = true

    /**
     * A missing mainResult counts as non-couples, so the first onResume before data arrives still
     * queries the unread chat count.
     */
    fun isLovers(): Boolean {
        return mainResult?.isCouples ?: false
    }

    override fun initView() {
        StatusBarUtils.applyTransparent(this)
        // Registration is what lets the @Subscribe handlers below receive FollowEvent and
        // RemoveDormitoryMemberEvent.
        EventBusHelper.register(EventBus.getDefault(), this)
    }

    override fun initListeners() {
        binding.ivBack.setSoundClickListener {
            finish()
        }
        binding.btnChat.setSoundClickListener {
            TrackHelper.track("ClickRoommateCircle")
            ChumCircleActivity.start(getActivity(), dormitoryId)
        }
        binding.viewTablet.setSoundClickListener {
            DormitoryInfoActivity.start(getActivity(), dormitoryId)
        }
        binding.tvLevel.setSoundClickListener {
        }
        binding.btnAward.setSoundClickListener {
            DormitoryAwardsActivity.start(getActivity())
        }
        binding.btnShop.setSoundClickListener {
            DormitoryShopActivity.start(getActivity())
            TrackHelper.track("B.shopClick")
        }
        binding.btnReport.setSoundClickListener {
            DormitoryWeekPaperActivity.launcher.start(getActivity(), dormitoryId)
            TrackHelper.track("B.WeeklyClick")
        }
        // Each tap flips isExpand first and then acts on the new value: true hides the report,
        // award and exit buttons, false shows them, and each state has its own icon.
        binding.ivExpand.setSoundClickListener {
            isExpand = !isExpand
            binding.run {
                if (isExpand) {
                    ViewUtils.hide(btnReport)
                    ViewUtils.hide(btnAward)
                    ViewUtils.hide(btnExit)
                    ivExpand.setImageResource(2131231841)
                } else {
                    ViewUtils.show(btnReport)
                    ViewUtils.show(btnAward)
                    ViewUtils.show(btnExit)
                    ivExpand.setImageResource(2131231839)
                }
            }
        }
        binding.viewGiftFull.setSoundClickListener {
            // A null progressRewardNum counts as 0. For example 0 opens the tip dialog explaining
            // dormitory energy, while 1 or more claims the reward.
            val num = mainResult?.progressRewardNum?.toInt() ?: 0
            if (num < 1) {
                val msg = StringBuilder()
                msg.append("1、寝室能量充满后可提升寝室等级，并且寝室内所有成员可获得一次礼包开启机会，开启礼包后可获得寝室限定奖励；")
                msg.append("\n")
                msg.append("2、成员成功睡眠即可获得寝室能量，连续成功睡眠还可额外获得大量寝室能量哦~")
                val dialog = CommonAlertDialog()
                dialog.show(supportFragmentManager, "egg_tip")
                // Title, content and button are applied in onShow, which runs after the dialog
                // reports it is showing, not straight after show().
                dialog.onShow = {
                    dialog.setTitle("提示")
                    dialog.setContent(msg)
                    setRightText(dialog, "好的") {
                        dialog.dismiss()
                    }
                }
            } else {
                TrackHelper.track("BedroomReceiveRewards")
                // Without an id nothing is claimed and no refresh follows.
                if (dormitoryId.isNullOrEmpty()) return@setSoundClickListener
                val body = TakeDormitoryAwardBody(id = dormitoryId!!)
                launchWithLoadingActivity {
                    val resp = withContext(Dispatchers.IO) {
                        ApiHelper.dormitoryApi.dormitoryProgressReward(body)
                    }
                    // On failure the server message is toasted and the page is not refreshed.
                    if (resp.isFailure) {
                        ViewUtils.toast(resp.msg)
                        return@launchWithLoadingActivity
                    }
                    // Only the first reward in the list is shown. A null or empty list shows no
                    // dialog but still falls through to the refresh below.
                    val gift = (resp.data!!.rewardData ?: emptyList()).firstOrNull()
                    if (gift != null) {
                        // Type 301 goes to ReceiveLodgerDialog, and every other type goes to
                        // DormitoryAwardDialog.
                        if (gift.type == 301) {//房客
                            ReceiveLodgerDialog(getActivity()).apply {
                                show()
                                setData(gift)
                            }
                        } else {
                            DormitoryAwardDialog(this@OurDormitoryNewActivity).apply {
                                show()
                                showGuest(gift)
                            }
                        }

                    }
                    // Reloads so the progress, reward count and gift icon reflect the claim. This
                    // runs whether or not a gift dialog appeared.
                    getData()
                }
            }
        }
        binding.btnBed.setSoundClickListener {
            // Non-couples open ChangeBedActivity with no arguments. Couples pass the whole
            // mainResult as "extra_data", which is null if no data has loaded yet.
            if (!isLovers()) {
                ChangeBedActivity.start(getActivity())
            } else {
                val context: Context = getActivity()
                val intent = Intent(context, LoversChangeBedActivity::class.java)
                intent.putExtra("extra_data", mainResult)
                context.startActivity(intent)
            }
        }
        binding.btnMoveToSelf.setSoundClickListener {
            // The tap only broadcasts the event; whatever moves the view is up to its subscribers.
            EventBus.getDefault().post(MoveToSelfEvent())
            ThinkingHelper.trackEvent("寝室定位", null)
        }
        ViewUtils.setClickListener(binding.btnExit) {
            val dialog = CommonAlertDialog()
            // The dialog is shown through the helper first, and its title, content and buttons are
            // set afterwards.
            EventBusHelper.showDialog(dialog, supportFragmentManager)
            dialog.setTitle("退出寝室")
            dialog.setContent("是否确认退出当前寝室？")
            setLeftText(dialog, "取消") {
                dialog.dismiss()
            }
            setRightText(dialog, "确认退出") {
                // A missing id just closes the dialog without calling logoutDormitory.
                if (dormitoryId.isNullOrEmpty()) {
                    dialog.dismiss()
                    return@setRightText
                }
                TrackHelper.track("ExitDormitory")
                ThinkingHelper.trackEvent("退出寝室", null)
                val body = IdBody(id = dormitoryId!!)
                launchWithLoadingActivity {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.dormitoryApi.logoutDormitory(body)
                    }
                    // On failure the user stays on the page and only sees the server message.
                    if (result.respIsFail()) {
                        ViewUtils.toast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    ViewUtils.toast("退出成功")
                    val event = UpdateDormitoryEvent()
                    // Type 2 is the marker posted after a successful exit for other
                    // UpdateDormitoryEvent subscribers.
                    event.type = 2
                    EventBus.getDefault().post(event)
                    // Tracking uses the last loaded mainResult and is skipped if none was loaded.
                    // Null fields become "", 0 or false.
                    mainResult?.let { item ->
                        ThinkingHelper.trackWithTry {
                            trackDormitory(
                                type = "退出",
                                id = item.id ?: "",
                                name = item.name ?: "",
                                active = item.active,
                                sleepTime = item.sleepTime ?: "",
                                userMaxNum = item.userMaxNum ?: 0,
                                userNowNum = item.userNowNum ?: 0,
                                hasPsw = item.isPassword ?: false,
                                level = item.level ?: 0,
                                sleepType = item.couplesText()
                            )
                        }
                    }
                    // Reached only after a successful logout.
                    getActivity().finish()
                }

                // Runs right after the request is launched, so the dialog closes without waiting
                // for the response.
                dialog.dismiss()
            }
        }
    }

    override fun createBinding(): OurDormitoryNewBinding {
        return OurDormitoryNewBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the Umeng share SDK so share flows started from this page
        // get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Restores the idle gift icon before the views are torn down.
        resetGift()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // For couples the unread dot is hidden and no unread request is made.
        if (isLovers()) {
            ViewUtils.hide(binding.ivChatMsg)
            return
        }
        launchWithLoadingActivity(false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryChatUnreadNum()
            }
            // Failures here are silent: no toast, and the dot keeps its current state.
            if (resp.isFailure) return@launchWithLoadingActivity
            // For example a num of 3 shows the dot and 0 hides it.
            val showDot = resp.data!!.num > 0
            if (showDot) {
                ViewUtils.show(binding.ivChatMsg)
            } else {
                ViewUtils.hide(binding.ivChatMsg)
            }
        }
    }

    fun getData() {
        if (dormitoryId.isNullOrEmpty()) return
        launchWithLoadingActivity {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryIndex(dormitoryId!!)
            }
            if (resp.isFailure) {
                ViewUtils.toast(resp.msg)
                return@launchWithLoadingActivity
            }
            // A success is assumed to carry data.
            val result = resp.data!!
            // mainResult is stored before the views are filled, so the isLovers calls further down
            // already see this response.
            mainResult = result
            // The id is overwritten with the one this page was opened with, so exit tracking and
            // the fragments always see it.
            result.id = dormitoryId
            binding.tvName.text = result.name
            // A null level shows as "Lv0".
            val level = result.level?.toInt() ?: 0
            binding.tvLevel.text = String.format("Lv%s", level.toString())
            binding.tvProgress.text = String.format(
                "%s/%s",
                result.nowProgress,
                result.maxProgress
            )
            // Missing values fall back to a max of 100 and a current value of 0. For example
            // nowProgress 40 and maxProgress 80 show "40/80" with the bar half full.
            binding.progressBar.maxValue = result.maxProgress?.toFloat() ?: 100f
            binding.progressBar.progressValue = result.nowProgress?.toFloat() ?: 0f
            // A positive reward count switches to the full-gift view that the gift button claims.
            // Otherwise the idle icon comes back.
            if ((result.progressRewardNum?.toInt() ?: 0) > 0) {
                ViewUtils.invisible(binding.ivGift)
                ViewUtils.show(binding.viewGiftFull)
            } else {
                resetGift()
            }
            // The chat and move-to-self buttons are only ever shown here, never hidden, so they
            // stay visible after a reload.
            if (!isLovers()) {
                ViewUtils.show(binding.btnChat)
                ViewUtils.show(binding.btnMoveToSelf)
            } else {
                ViewUtils.hide(binding.ivChatMsg)
            }
            // Both fragment types get the same two arguments: the id and the freshly loaded
            // result.
            val fragment: Fragment = if (isLovers()) {
                val bundle = Bundle()
                bundle.putString("extra_id", dormitoryId!!)
                bundle.putParcelable("extra_data", result)
                LoversDormitoryFragment().also { it.arguments = bundle }
            } else {
                val bundle = Bundle()
                bundle.putString("extra_id", dormitoryId!!)
                bundle.putParcelable("extra_data", result)
                NormalDormitoryFragment().also { it.arguments = bundle }
            }
            // replace swaps out the previous fragment on each reload instead of stacking a new
            // one. commitAllowingStateLoss lets the commit run even if the response arrives after
            // the activity state was saved.
            supportFragmentManager.beginTransaction().replace(R.id.id_page, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * This is the idle state: the plain gift icon is visible and the clickable full-gift view is
     * hidden.
     */
    fun resetGift() {
        ViewUtils.show(binding.ivGift)
        ViewUtils.hide(binding.viewGiftFull)
    }

    /**
     * This is the first load. Later loads come from a gift claim and from the two event handlers
     * below.
     */
    override fun initData() {
        getData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveMemberEvent(event: RemoveDormitoryMemberEvent) {
        getData()
    }

    companion object {
        fun start(context: Context, id: String?) {
            // The guard means the page-show event is tracked only when the page is actually
            // started.
            if (id.isNullOrEmpty()) return
            val intent = Intent(context, OurDormitoryNewActivity::class.java)
            intent.putExtra("extra_id", id)
            context.startActivity(intent)
            ThinkingHelper.trackPageShow("寝室页展现", null)
        }
    }
}
