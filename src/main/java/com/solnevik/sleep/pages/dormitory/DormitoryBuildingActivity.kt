/*
 * Shows a server-provided list of dormitories and lets the user filter, search, refresh, create or
 * join one, and report one. Each reload goes through getItems, which builds a request from
 * filterLevel, filterSort and the search box text. It stores the response in listResult and
 * replaces the shared items list that feeds the adapter. Creating a dormitory first checks the
 * server status, then for some outcomes compares the user's level with the cached listResult.
 * Joining runs from a card click through showJoinDialog, an optional command dialog and join,
 * which opens the joined dormitory, posts UpdateDormitoryEvent and finishes this screen.
 */
package com.solnevik.sleep.pages.dormitory

import android.graphics.Color
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.item.DormitoryHeaderItem
import com.solnevik.sleep.beans.req.GetDormitoryListBody
import com.solnevik.sleep.beans.req.JoinDormitoryBody
import com.solnevik.sleep.beans.req.StringReportBody
import com.solnevik.sleep.beans.resp.CheckCreateStatusResult
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dormitory.binders.DormitoryBuildingItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryFilterDialog
import com.solnevik.sleep.pages.dormitory.dialogs.InputCommandDialog
import com.solnevik.sleep.pages.dormitory.dialogs.JoinDormitoryDialog
import app.binding.DormitoryViewBinding
import org.greenrobot.eventbus.EventBus
import extensions.appear
import click.clickWithTrigger
import extensions.disAppear
import extensions.showToast
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import app.dormitory.ScrollToTopRunnable
import app.alarm.UserSession
import stateconfig.StateViewConfig
import app.touch.StatusBarUtils
import app.adapter.ViewTypeAdapter
import app.ui.callbacks.ModuleHandler

/**
 * 寝室楼
 */
class DormitoryBuildingActivity : ViewBindingActivity<DormitoryViewBinding>() {
    /**
     * The adapter holds this same list instance, so getItems changes the shown rows by clearing
     * and refilling it and then notifying the adapter.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Lazy because binding only exists after creation; the state view wraps refreshLayout and
     * switches between loading, error, empty and content.
     */
    private val stateView by lazy {
        StateViewConfig.Builder()
            .emptyLayout(R.layout.state_empty_icon)
            .errorLayout(R.layout.state_error_icon)
            .build(binding.refreshLayout)
    }
    /**
     * Created on the first filter click and reused for every later one.
     */
    private val filterDialog by lazy { DormitoryFilterDialog(this) }
    /**
     * Last successful list response, null until the first getItems succeeds; a failed reload
     * leaves the previous value in place, and the create button reads createLevel from it.
     */
    private var listResult: DormitoryListResult? = null
    /**
     * 0 means no level filter, so getItems sends null rates; any other value is sent as a
     * one-element list.
     */
    private var filterLevel: Int = 0
    private var filterSort: Int = 0

    companion object {
        /**
         * from only drives the tracking event; a null from opens the screen without tracking.
         */
        fun start(context: Context, from: String?) {
            context.startActivity(Intent(context, DormitoryBuildingActivity::class.java))
            from?.let { ThinkingHelper.trackEvent("寝室楼展现", it) }
        }
    }

    override fun createBinding() = DormitoryViewBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtils.immersive(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.clTitleBar, ModuleHandler.dormitoryBuildingInsets)
        // Refresh and load-more gestures are off, so the list changes only through the
        // button-driven getItems calls.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        adapter.register(DormitoryHeaderItem::class.java, ViewTypeAdapter(6))
        adapter.register(
            DormitoryListResult.DetailsData::class.java, DormitoryBuildingItemBinder().apply {
                // Both the join button and the whole card open the same dialog; only the tracked
                // event name differs.
                onItemClick = { d, p ->
                    TrackHelper.onEvent("ClickJoinBedroom")
                    showJoinDialog(this@DormitoryBuildingActivity, d, p)
                }
                itemClickListener = { d, p ->
                    TrackHelper.onEvent("ClickBedroomCard") // 点击卡片
                    showJoinDialog(this@DormitoryBuildingActivity, d, p)
                }
            })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DormitoryBuildingActivity.adapter
        }
    }

    override fun initListener() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        // 点击创建寝室
        binding.btnCreateDormitory.clickWithTrigger {
            // Status -1 shows the server's message, 2 opens the donate page, and 1 opens type
            // choice. Any other status lets VIP users through at once. Otherwise a listResult is
            // required and the user's level must reach createLevel.
            launchWithLoadingActivity {
                // 创建寝室
                val data = withContext(Dispatchers.IO) {
                    ApiHelper.dormitoryApi.getCreateDormitoryStatus()
                }
                if (data.isFailure()) {
                    data.msg.showToast()
                } else if ((data.data as CheckCreateStatusResult).status == -1) {
                    val model = data.data as CheckCreateStatusResult?
                    model?.msg.showToast()
                } else if ((data.data as CheckCreateStatusResult).status == 2) {
                    DonateActivity.start(this@DormitoryBuildingActivity, "CreateDorm")
                } else if ((data.data as CheckCreateStatusResult).status == 1) {
                    ChoiceDormitoryTypeActivity.start(context)
                } else if (UserSession.currentUser()?.isVip == true) {
                    context.startActivity(Intent(context, ChoiceDormitoryTypeActivity::class.java))
                } else if (listResult == null) {
                    "寝室数据为空，请重新进入".showToast()
                } else {
                    // Example: createLevel is absent and the user is level 2; 2 < 3, so the toast
                    // names level 3. A user without a level counts as 0.
                    val configLevel = listResult?.createLevel ?: 3
                    if ((UserSession.currentUser()?.level ?: 0) < configLevel) {
                        "旅店需要达到%s级才可以创建寝室哦".format(configLevel).showToast()
                    } else {
                        context.startActivity(Intent(context, ChoiceDormitoryTypeActivity::class.java))
                    }
                }
            }
            // Tracked as soon as the button is clicked, before the launched status request has
            // finished.
            TrackHelper.onEvent("CreateBedroom") // 创建寝室
        }

        binding.ivFilter.clickWithTrigger {
            filterDialog.show()
            // The listener is set again on each click; confirming stores both choices and reloads
            // with them.
            filterDialog.setOnFilterConfirmed { level, sort ->
                filterLevel = level
                filterSort = sort

                this@DormitoryBuildingActivity.getItems()
            }
        }

        binding.btnSearch.clickWithTrigger {
            TrackHelper.onEvent("BedroomSearch") // 寝室搜索
            // The keyboard is hidden before reloading, and getItems reads and trims the search box
            // text itself.
            KeyboardUtils.hideSoftInput(this)
            this.getItems()
        }

        binding.tvJoinNum.clickWithTrigger {
            // 印记说明
            val builder = QuickPopupBuilder.with(this).contentView(R.layout.pop_dormitory_stamp_info)
            val config = QuickPopupConfig()
            config.backgroundColor(Color.TRANSPARENT)
            config.gravity(81)
            builder.config(config).show(binding.tvJoinNum)
        }

        // Sends the same request body as any other reload, so a different group can only come from
        // the server.
        binding.btnNextList.clickWithTrigger {
            // 换一组
            TrackHelper.onEvent("BedroomRefresh")
            this.getItems()
        }
    }

    override fun initData() {
        getItems()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getItems() {
        // Loading is shown before the request starts; failure switches to the error view, and an
        // empty list switches to the empty view.
        stateView.showLoading()
        launchWithLoadingActivity(false) {
            // Example: filterLevel 3 gives rates [3], which is sent as the list [3]; filterLevel 0
            // gives null.
            val rates: Array<Int>? =
                if (filterLevel != 0) {
                    Array(1) { filterLevel }
                } else {
                    null
                }
            val query = binding.etSearch.text?.toString()?.trim()
            val body = GetDormitoryListBody(rates?.toList(), filterSort, query, 10)
            val data = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryList(body)
            }
            if (data.isFailure()) {
                data.msg.showToast()
                stateView.showError()
                return@launchWithLoadingActivity
            }
            // Cached for the create-button level check. The local val below is the same response,
            // used for the UI updates.
            this@DormitoryBuildingActivity.listResult = data.data as DormitoryListResult
            val listResult = data.data as DormitoryListResult
            val list = listResult.detailsData ?: emptyList()
            // The stamp count is shown here and decremented locally by join after a successful
            // join.
            binding.tvJoinNum.text = (listResult.dormitoryStampsNum ?: 0).toString()
            // The button background depends on whether the user already has a dormitory id.
            if (!listResult.myDormitoryId.isNullOrEmpty()) {
                binding.btnCreateDormitory.setBackgroundResource(R.drawable.ic_button_rect_bg_2)
            } else {
                binding.btnCreateDormitory.setBackgroundResource(R.drawable.ic_button_rect_bg)
            }
            // The tip shows only when the config type is 1 and the user has no dormitory;
            // otherwise it is hidden.
            if (KVConfig.getConfig()?.createDormitoryType == 1) {
                binding.tvCreateTip.appear()
                binding.tvCreateTip.isVisible = listResult.myDormitoryId.isNullOrEmpty()
            } else {
                binding.tvCreateTip.disAppear()
            }
            // An empty response shows the empty state but leaves the previous items in the list;
            // items are replaced only when rows arrive.
            if (list.isEmpty() == true) {
                stateView.showEmpty()
            } else {
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
                stateView.showContent()
                // Posted so the scroll runs after the recycler view lays out the new data.
                binding.recyclerView.post(ScrollToTopRunnable(this@DormitoryBuildingActivity, 0))
                binding.btnNextList.appear()
            }
        }
    }

    /**
     * A null or empty dormitory id returns without any request.
     */
    private fun join(dormitory: String?, command: String?) {
        if (dormitory.isNullOrEmpty()) return
        val body = JoinDormitoryBody(dormitory, command)
        launchWithLoadingActivity {
            val data = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.joinDormitory(body)
            }
            if (data.isFailure()) {
                data.msg.showToast()
                return@launchWithLoadingActivity
            }
            "加入成功".showToast()
            // Parses the label's current number and lowers it by one instead of re-fetching the
            // list.
            binding.tvJoinNum.text = (binding.tvJoinNum.text.toString().toInt() - 1).toString()
            if (!dormitory.isNullOrEmpty()) {
                // On success it opens the joined dormitory and broadcasts UpdateDormitoryEvent so
                // subscribers can refresh. It then closes this list.
                OurDormitoryNewActivity.start(this@DormitoryBuildingActivity, dormitory)
                EventBus.getDefault().post(UpdateDormitoryEvent())
                finish()
            }
        }
    }

    private fun showJoinDialog(
        context: DormitoryBuildingActivity, item: DormitoryListResult.DetailsData, position: Int
    ) {
        // The dialog is shown before its views are filled; the views are set through its binding
        // right after show.
        val dialog = JoinDormitoryDialog(context)
        dialog.show()
        dialog.binding.apply {
            tvId.text = "ID:%s".format(item.id)
            tvName.text = item.name
            tvWeekSuccSleep.text = item.weekSuccSleep.toString()
            tvLevel.text = "Lv.%s".format(item.level)
            ivCover.loadAvatar(item.headimgurl)
            tvSleepTime.text = item.sleepTime
            tvAnnouncement.text = item.announcement
            activeView.setActive(item.active ?: 0)
        }
        // The tag list is replaced in place, then the dialog's own adapter is told to redraw.
        dialog.tags.clear()
        dialog.tags.addAll(item.labelStr ?: emptyList())
        dialog.adapter.notifyDataSetChanged()
        // A password-protected dormitory first asks for a command and passes the typed text to
        // join. The "加入" join event is tracked only on the no-password branch.
        dialog.onConfirm = {
            if (item.isPassword == true) {
                val commandDialog = InputCommandDialog(this)
                commandDialog.show()
                commandDialog.onSubmit = {
                    join(item.id, it)
                }
            } else {
                join(item.id, null)
                ThinkingHelper.trackWithTry {
                    trackDormitory(
                        "加入",
                        item.id ?: "",
                        item.name ?: "",
                        item.weekSuccSleep,
                        item.sleepTime ?: "",
                        item.userMaxNum ?: 0,
                        item.userNowNum ?: 0,
                        item.isPassword ?: false,
                        item.active ?: 0,
                        item.couplesText(),
                    )
                }
            }
        }
        // ReportActivity hands back the report text. The report is sent only when the id is
        // non-empty, but the dialog is dismissed either way, before the request completes.
        dialog.onReport = { //  举报响应
            ReportActivity.start(context) {
                val id = item.id
                if (!id.isNullOrEmpty()) {
                    val body = StringReportBody(id, it)
                    context.launchWithLoadingActivity {
                        val data = withContext(Dispatchers.IO) {
                            ApiHelper.dormitoryApi.reportDormitory(body)
                        }
                        if (data.respIsFail()) {
                            data.msg.showToast()
                            return@launchWithLoadingActivity
                        }
                        "举报成功".showToast()
                    }
                }
                dialog.dismiss()
            }
        }
        // Tracked each time the join dialog is opened, whether or not the user then joins.
        ThinkingHelper.trackWithTry {
            trackDormitory(
                "展现",
                item.id ?: "",
                item.name ?: "",
                item.weekSuccSleep,
                item.sleepTime ?: "",
                item.userMaxNum ?: 0,
                item.userNowNum ?: 0,
                item.isPassword ?: false,
                item.active ?: 0,
                item.couplesText(),
            )
        }
    }
}
