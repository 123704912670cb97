/*
 * Shows a paged, pull-to-refresh list of dormitory mates, fetching each page from visitApi on the
 * IO dispatcher and updating views back on the main side. setupListeners starts the first load,
 * getData reloads from page one, and onLoadMore appends the following pages. Both methods share
 * the page counter and userList. Row callbacks open a user dialog, toggle follow state, or open a
 * visit page for other users. FollowEvent and UpdateDormitoryEvent from the default EventBus
 * trigger a reload between the register in initData and the unregister in onDestroy.
 */
package com.solnevik.sleep.pages.visit.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingPageFragment
import cache.UserCache
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.pages.visit.VisitItemBinder
import app.binding.RecyclerRefreshItemBinding
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import text.SpanTextBuilder
import app.util.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class DormitoryFriendsFragment : BaseBindingPageFragment<RecyclerRefreshItemBinding>() {

    /**
     * Next page to request. getData resets it to 1, and each successful non-empty fetch increments
     * it, so after the first load it is 2 and a load-more asks for page 2. A failed or empty fetch
     * leaves it unchanged, so the next attempt requests the same page.
     */
    private var page = 1
    private val userList = arrayListOf<DormitoryMainResult.UserData>()
    /**
     * The adapter wraps userList itself, so every change to userList here is followed by a notify
     * call to keep rows in step.
     */
    private val adapter = MultiTypeAdapter(userList)
    /**
     * Lazy because binding exists only after createBinding; its first use is showLoading in
     * setupListeners.
     */
    private val stateView by lazy {
        StateViewConfig.Builder().apply {
            setLoadingLayout(2131493163)
            setEmptyLayout(2131493471)
        }.attach(binding.refreshLayout)
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerRefreshItemBinding.inflate(inflater, container)

    override fun initViews() {
    }

    override fun setupListeners() {
        // The initial fetch runs behind the loading layout.
        stateView.showLoading()
        getData()
    }

    override fun initData() {
        // Paired with the unregister in onDestroy, and needed for the two Subscribe handlers
        // below.
        EventBusHelper.register(EventBus.getDefault(), this)
        ThinkingHelper.trackPage("同寝好友列表", null)
        adapter.register(VisitItemBinder().also {
            it.itemClickListener = { item, _ ->
                showUserDialog(item, "关注列表")
            }
            // Only rows with a non-empty id react. The request is chosen by the current isFocus.
            // The flag is flipped and the single row redrawn only after the server reports
            // success, so a failed call leaves the row as it was and shows the message.
            it.onItemClick = { item, position ->
                if (!item.id.isNullOrEmpty()) {
                    val userIdBody = UserIdBody(item.id)
                    if (item.isFocus) {
                        launchWithLoadingFragment {
                            val resultData = withContext(Dispatchers.IO) {
                                ApiHelper.visitApi.cancelFocus(userIdBody)
                            }
                            if (resultData.respIsFail()) {
                                ViewUtils.toast(resultData.msg)
                                return@launchWithLoadingFragment
                            }
                            item.isFocus = false
                            adapter.notifyItemChanged(position)
                            // This fragment also receives FollowEvent in onFollowEvent, which
                            // reloads the first page.
                            EventBus.getDefault().post(FollowEvent())
                        }

                    } else {
                        launchWithLoadingFragment {
                            val resultData = withContext(Dispatchers.IO) {
                                ApiHelper.visitApi.setFocus(userIdBody)
                            }
                            if (resultData.respIsFail()) {
                                ViewUtils.toast(resultData.msg)
                                return@launchWithLoadingFragment
                            }
                            item.isFocus = true
                            adapter.notifyItemChanged(position)
                            EventBus.getDefault().post(FollowEvent())
                        }
                    }
                }
            }
            it.onFollowClick = { item ->
                // Current user: cached in memory, otherwise read from storage and cached
                var user = UserCache.user
                if (user == null) {
                    val json = KVConfig.kv.getString("user", "")
                    user = if (json.isNullOrEmpty()) {
                        null
                    } else {
                        NetHelper.json.decodeFromString<User>(json).also { cached ->
                            UserCache.user = cached
                        }
                    }
                }
                val isMyId = item.id == user?.id
                if (!isMyId) {
                    VisitHallActivity.start(requireActivity(),item.id,"同寝好友")
                }
            }
        })
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
    }

    /**
     * Used for the first load, pull-to-refresh and both events. finishRefresh runs before the
     * result check, so the refresh indicator stops on failure as well.
     */
    private fun getData() {
        page = 1
        launchWithLoadingFragment {
            val resultData = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getDormitoryFriends(page)
            }
            binding.refreshLayout.finishRefresh()
            if (resultData.isFailure) {
                // Leaves the loading layout on failure; any list already displayed stays as it
                // was.
                stateView.showContent()
                ViewUtils.toast(resultData.msg)
                return@launchWithLoadingFragment
            }
            // A successful result is expected to carry data; the !! throws if it is null.
            val dataList = resultData.data!!.userData
            // An empty first page shows the empty layout with styled text and a button leading to
            // DormitoryBuildingActivity, and returns before page is incremented.
            if (dataList.isEmpty()) {
                val view = stateView.showEmpty()
                view.findView<TextView>(R.id.empty_title_view)?.let {
                    (it as TextView).text = SpanTextBuilder().apply {
                        append(
                            "加入寝室",
                            ForegroundColorSpan(Color.parseColor("#F88282"))
                        )
                        append(
                            "即可查看同寝好友,还可以\n和室友聊天,一起自律哦~",
                            ForegroundColorSpan(Color.parseColor("#71594C"))
                        )
                    }
                }
                view.findView<TextView>(R.id.bt_view)?.let {
                    (it as TextView).text = "前往加入"
                    ViewUtils.onClick(it) {
                        DormitoryBuildingActivity.start(requireActivity(), "同寝好友")
                        TrackHelper.track("FL.JoinDorm.Click")
                    }
                }
                return@launchWithLoadingFragment
            }
            // The whole list is replaced, which is why the full notifyDataSetChanged is used
            // rather than a range update.
            userList.clear()
            userList.addAll(dataList)
            adapter.notifyDataSetChanged()
            stateView.showContent()
            page++
        }
    }


    /**
     * Requests whatever page holds, and runs only from the refresh layout's load-more callback.
     */
    private fun onLoadMore() {
        launchWithLoadingFragment {
            val resultData = withContext(Dispatchers.IO) {
                ApiHelper.visitApi.getDormitoryFriends(page)
            }
            binding.refreshLayout.finishLoadMore()
            if (resultData.isFailure) {
                ViewUtils.toast(resultData.msg)
                return@launchWithLoadingFragment
            }
            val dataList = resultData.data!!.userData
            if (dataList.isEmpty()) {
                // An empty page marks the end, so the refresh layout stops offering load-more.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingFragment
            }
            userList.addAll(dataList)
            // For example, with 20 rows held and 20 received, the size is 40, so insertion starts
            // at 40 - 20 = 20 and covers 20 rows. Then page advances.
            adapter.notifyItemRangeInserted(
                userList.size - dataList.size,
                dataList.size
            )
            page++
        }
    }

    @SuppressLint("CheckResult")
    private fun showUserDialog(
        user: DormitoryMainResult.UserData,
        enter: String
    ) {
        // The dialog is shown before setData fills it. The tracking call records the entry label
        // passed in by the caller.
        val dialog = UserDialog(requireActivity())
        dialog.show()
        TrackHelper.trackWithParams("U.Information.Show", mapOf("Enter" to enter))
        dialog.setData(user)
    }

    /**
     * Both handlers run on the main thread, because getData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDormitoryEvent(event: UpdateDormitoryEvent) {
        getData()
    }

    override fun onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
