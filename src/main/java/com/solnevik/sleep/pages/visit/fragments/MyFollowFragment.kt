/*
 * Shows the users the current user follows in a paged, pull-to-refresh list, and lets the user
 * follow or unfollow each entry, open a profile dialog, or visit that user's hall. initData wires
 * the item binder's callbacks and the refresh and load-more listeners, and setupListeners then
 * shows the loading state and requests the first page. getData resets paging and replaces the
 * list, while loadMore appends the next page; both share the page counter and userList, which
 * backs the adapter. A FollowEvent from the event bus reloads the first page.
 */
package com.solnevik.sleep.pages.visit.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingPageFragment
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.pages.visit.VisitItemBinder
import com.solnevik.sleep.pages.visit.VisitListActivity
import app.binding.RecyclerRefreshItemBinding
import events.EventBusHelper
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import app.alarm.UserSession
import stateconfig.StateViewConfig
import extensions.showToast
@SuppressLint("NotifyDataSetChanged")
class MyFollowFragment : BaseBindingPageFragment<RecyclerRefreshItemBinding>() {

    // 下一次请求的页码
    private var page = 1
    /**
     * Backing list of the adapter; every change to it is followed by a matching notify call so the
     * RecyclerView stays in step.
     */
    private val userList = arrayListOf<DormitoryMainResult.UserData>()
    private val adapter = MultiTypeAdapter(userList)

    /**
     * Built lazily on first access (showLoading in setupListeners), by which time binding exists;
     * it covers the refresh layout with loading, error, empty and content states.
     */
    private val stateView by lazy {
        val builder = StateViewConfig.Builder()
        builder.loadingView(R.layout.view_loading)
        builder.errorView(R.layout.view_error)
        builder.attachView(binding.refreshLayout)
    }

    override fun initData() {
        EventBusHelper.registerSafely(EventBus.getDefault(), this)
        ThinkingHelper.trackPage("我的关注列表", null)
        val binder = VisitItemBinder()
        binder.itemClickListener = { data: DormitoryMainResult.UserData, i: Int ->
            val dialog = UserDialog(requireActivity())
            dialog.show()
            TrackHelper.trackEvent("U.Information.Show", mapOf("Enter" to "关注列表"))
            dialog.setData(data)
        }
        // Finds the current user from the session, or else from the "user" JSON in preferences,
        // which is then cached in the session. Tapping an entry opens the hall only when its id
        // differs from the current user's id; with no stored user, uid is null, so any entry with
        // a non-null id navigates.
        binder.onFollowClick = { user ->
            var userInfo = UserSession.currentUser
            if (userInfo == null) {
                val str = KVConfig.preferences().getString("user", "")
                if (str.isNullOrEmpty()) {
                    userInfo = null
                } else {
                    userInfo = NetHelper.fromJson<User>(str)
                    UserSession.currentUser = userInfo
                }
            }
            val uid = userInfo?.id
            if (user.id != uid) {
                VisitHallActivity.start(requireActivity(), user.id, "我的关注")
            }
        }
        // Toggles follow state for entries with a non-empty id; on a failed response it only shows
        // the message and leaves the item unchanged.
        binder.onItemClick = { u, position ->
            val id = u.id
            if (!id.isNullOrEmpty()) {
                val userIdBody = UserIdBody(u.id)
                if (u.isFocus) {
                    launchWithLoadingFragment {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.getVisitApi().cancelFocus(userIdBody)
                        }
                        if (result.respIsFail()) {
                            showToast(result.msg)
                            return@launchWithLoadingFragment
                        }
                        u.isFocus = false
                        // Looks the item up again instead of trusting position, since the list may
                        // have changed during the request; if a reload already dropped it, index
                        // is -1 and nothing is removed.
                        val index = userList.indexOf(u)
                        if (index < 0) {
                            return@launchWithLoadingFragment
                        }
                        userList.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                } else {
                    launchWithLoadingFragment {
                        val result =
                            withContext(Dispatchers.IO) { ApiHelper.getVisitApi().setFocus(userIdBody) }
                        if (result.respIsFail()) {
                            showToast(result.msg)
                            return@launchWithLoadingFragment
                        }
                        u.isFocus = true
                        // A follow keeps the row in place and only redraws it, unlike an unfollow,
                        // which removes it.
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
        adapter.register(DormitoryMainResult.UserData::class.java, binder)

        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * Shows the loading view and then fetches page 1.
     */
    override fun setupListeners() {
        stateView.showLoading()
        getData()
    }

    override fun initViews() {
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): RecyclerRefreshItemBinding {
        return RecyclerRefreshItemBinding.inflate(layoutInflater, viewGroup)
    }
    /**
     * Requests the page held in page; after getData has loaded page 1 this is 2. An empty page
     * marks the end and leaves page unchanged.
     */
    private fun loadMore() {
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO){
                ApiHelper.getVisitApi().getMyFocusData(page)
            }
            binding.refreshLayout.finishLoadMore()
            if(result.isFailure()){
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val data = result.data!!.userData
            if(data.isEmpty()){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingFragment
            }
            userList.addAll(data)
            // Example: with 10 rows present and 5 added, the size is 15, so the insert starts at
            // index 10 and covers 5 rows.
            adapter.notifyItemRangeInserted(userList.size - data.size, data.size)
            page++
        }
    }
    /**
     * Resets page before the request so the fetch returns page 1; on success page becomes 2 for
     * the next loadMore.
     */
    private fun getData() {
        page = 1
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO){
                ApiHelper.getVisitApi().getMyFocusData(page)
            }
            binding.refreshLayout.finishRefresh()
            if(result.isFailure()){
                // On failure, the content view is restored so the existing rows stay visible.
                stateView.showContent()
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val data = result.data!!.userData
            if(data.isEmpty()){
                // The empty state's action casts the host to VisitListActivity and selects tab 2,
                // so this fragment must be hosted by that activity.
                stateView.emptyState().show(R.drawable.bg_empty_visit) { (requireActivity() as VisitListActivity).selectTab(2) }
                return@launchWithLoadingFragment
            }
            userList.clear()
            userList.addAll(data)
            adapter.notifyDataSetChanged()
            stateView.showContent()
            page++
        }
    }
    /**
     * Any follow change posted on the bus triggers a full reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        getData()
    }

    override fun onDestroy() {
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
