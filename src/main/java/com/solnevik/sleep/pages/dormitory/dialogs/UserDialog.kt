/*
 * Shows a popup card for another dormitory user, with avatar, level, likes, follow state,
 * title-collection progress and a grid of sleep statistics, plus actions to chat, visit, send a
 * good-night wish or toggle follow. loadData fetches the popup data under the activity's loading
 * indicator and passes it to setData, which fills the bound views and wires each button. adapter
 * and detailList are shared state: initViews registers String items on adapter and attaches it to
 * rvChoose, and setData refills detailList and notifies the adapter. The follow toggle runs in its
 * own coroutine, kept in followJob and cancelled when the dialog leaves the window.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import app.adapter.ViewTypeAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.dialogs.GoodNightDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.chat.ChatActivity
import com.solnevik.sleep.pages.visit.VisitHallActivity
import app.binding.DialogUserBinding
import extensions.requestFragmentActivity
import fragments.showDialog
import app.ui.helpers.NetExceptionHandler as CoroutineErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import extensions.setOnClick
import ui.setOnClickOnce
import extensions.showToast
import app.alarm.DateUtils

@SuppressLint("NotifyDataSetChanged")
class UserDialog(context: Context) :
    BaseBindingDialog<DialogUserBinding>(context) {

    /**
     * Holds the in-flight follow or unfollow request, so a tap is ignored while it is still
     * active.
     */
    var followJob : Job? = null
    
    /**
     * Backing list of adapter; setData clears it and refills it with the title detail strings on
     * each call.
     */
    val detailList = ArrayList<String>()
    val adapter = MultiTypeAdapter(detailList)

    /**
     * Invoked only after the server accepts a follow toggle, with the new isFocus value.
     */
    var onFollowChanged: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Fallback used when the level or a count is missing, so a null level shows as "Lv0".
         */
        const val DEFAULT_VALUE = 0 // 默认值
    }

    fun setData(item: DormitoryMainResult.UserData) {
        binding.apply {
            // 头像
            avatarView.loadAvatar(item.headimgurl, 0, 0)
            avatarView.setBorderUrl(item.pictureFrame)
            avatarView.setMedalUrl(item.titlePicture)// 头像框 图标
            // 聊天
            btnChat.setOnClick {
                dismiss()
                ChatActivity.start(context, item.id, item.nickName, null)
            }
            // 送晚安
            btnSayGoodNight.setOnClick {
                // Asks the server whether a wish can still be sent today before opening
                // GoodNightDialog. Once isFailure is false, data is asserted non-null. The
                // already-sent and over-count cases each toast and stop without opening anything.
                baseActivity?.launchWithLoadingActivity {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.chatApi.getIsGoodNight(item.id.orEmpty())
                    }
                    if (result.isFailure) {
                        showToast(result.msg)
                        return@launchWithLoadingActivity
                    }
                    if (result.data!!.isSend()) {
                        showToast("今天已经对Ta发送祝福了，换一个人试试吧！")
                        return@launchWithLoadingActivity
                    }
                    if (result.data!!.overCount()) {
                        showToast("今天已经对五个人发送祝福了，明天再来发送吧！")
                        return@launchWithLoadingActivity
                    }
                    // The whole UserData item goes to GoodNightDialog as a parcelable under the
                    // key "data". This dialog is dismissed only after the new one is shown.
                    val bundle = Bundle()
                    bundle.putParcelable("data", item)
                    val goodNightDialog = GoodNightDialog()
                    goodNightDialog.arguments = bundle
                    goodNightDialog.showDialog(requestFragmentActivity().supportFragmentManager)
                    dismiss()
                }
                // Tracked on each tap, whether or not the wish dialog ends up opening.
                ThinkingHelper.trackEvent("say 晚安按钮", null)
            }
            // 等级
            item.popupData?.let {
                // If popupData is null, this block is skipped and tvLevel keeps its previous text.
                tvLevel.text = String.format("Lv%s", it.level ?: DEFAULT_VALUE)
            }
            // 拜访
            btnVisit.setOnClickOnce {
                VisitHallActivity.start(context, item.id, null)
                dismiss()
            }
            tvNickName.text = item.nickName
            tvZanNum.text = (item.popupData?.zanNum ?: DEFAULT_VALUE.toLong()).toString()

            updateFollowIcon(item.popupData)
            ivFollow.setOnClick {
                // 关注/取关 本地 + 线上
                if (followJob?.isActive != true && item.popupData != null && !item.id.isNullOrEmpty()) {
                    val body = UserIdBody(item.id)
                    followJob = (CoroutineScope(Dispatchers.Main + CoroutineErrorHandler()))
                        .launch {
                            // Current state picks the call: an unfollowed user gets setFocus, and
                            // a followed one gets cancelFocus.
                            val result = if (!item.popupData.isFocus) {
                                withContext(Dispatchers.IO) {
                                    ApiHelper.visitApi.setFocus(body)
                                }
                            } else {
                                withContext(Dispatchers.IO) {
                                    ApiHelper.visitApi.cancelFocus(body)
                                }
                            }
                            if (result.respIsFail()) {
                                showToast(result.msg)
                                return@launch
                            }
                            // The local flag flips only after the server succeeds. The icon is
                            // then refreshed, a FollowEvent is posted to the default EventBus, and
                            // the callback receives the new state.
                            item.popupData.isFocus = item.popupData.isFocus.not()
                            updateFollowIcon(item.popupData)
                            EventBus.getDefault().post(FollowEvent())
                            onFollowChanged?.invoke(item.popupData.isFocus)
                        }
                }
            }
            // 称号收集进度与列表
            
            item.popupData?.allTitlePicture?.let {
                // Percent is computed as getNum * 100 / totalNum. With integer counts, 3 of 8
                // gives 300 / 8 = 37, which prints as "37%" through the escaped %%.
                val c = (it.getNum ?: DEFAULT_VALUE) * 100
                val progress = c / it.totalNum
                tvProgress.text =
                            String.format("已解锁%s个,收集进度%s%%", it.getNum ?: DEFAULT_VALUE, progress)
            }
            
            detailList.clear()
            // A missing popupData or missing title data yields an empty list, which still clears
            // earlier entries.
            detailList.addAll(item.popupData?.allTitlePicture?.detailData ?: emptyList())
            adapter.notifyDataSetChanged()

            // 睡眠数据
            buildingRecyclerView.apply {
                // Four cells share one layout and differ only in title and value. The first shows
                // the day count that DateUtils derives from userCreateTime.
                addItemLayout(R.layout.item_user_sleep_data).onBind = {
                    it.setText(R.id.tvTitle, "加入梦境旅店:")
                    it.setText(
                        R.id.tvValue, DateUtils.daysSinceString(item.popupData?.userCreateTime).toString() + "天"
                    )
                }
                addItemLayout(R.layout.item_user_sleep_data).onBind = {
                    it.setText(R.id.tvTitle, "连续成功睡眠:")
                    it.setText(R.id.tvValue, "${item.popupData?.sleepDays}天")
                }
                addItemLayout(R.layout.item_user_sleep_data).onBind = {
                    it.setText(R.id.tvTitle, "累计成功睡眠:")
                    it.setText(R.id.tvValue, "${item.popupData?.sleepTotalDays}天")
                }
                addItemLayout(R.layout.item_user_sleep_data).onBind = {
                    it.setText(R.id.tvTitle, "最高连续成功睡眠:")
                    it.setText(R.id.tvValue, "${item.popupData?.sleepMaxDays}天")
                }

                // Two columns lay out the four cells as a two-by-two grid.
                gridLayout(2)
            }

        }
    }

    fun updateFollowIcon(item: DormitoryMainResult.UserData.PopupData?) {
        // With null data, the icon stays as it was.
        item ?: return
        binding.apply {
            if (item.isFocus) {
                ivFollow.setImageResource(R.drawable.ic_love_active)
            } else {
                ivFollow.setImageResource(R.drawable.ic_love_fill)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending follow request so its result is not applied after the dialog is gone.
        followJob?.cancel()
    }

    override fun initViews() {
        binding.apply {
            btnCancel.setOnClick { dismiss() }
            // Registers ViewTypeAdapter to render the String entries of detailList.
            adapter.register(String::class.java, ViewTypeAdapter(8))
            rvChoose.adapter = adapter
        }
    }

    override fun createBinding(): DialogUserBinding =
        DialogUserBinding.inflate(layoutInflater)

    fun loadData(userId: String) {
        baseActivity?.launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.chatApi.getUserPopupData(userId)
            }
            // Loading is hidden right after the IO call returns, before the failure check, so both
            // outcomes clear it. On success, data is asserted non-null and handed to setData.
            baseActivity?.hideLoading()
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            setData(result.data!!)
        }
    }

}
