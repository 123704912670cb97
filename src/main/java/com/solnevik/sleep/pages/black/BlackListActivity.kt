/*
 * Shows a paged list of blacklisted users, lets the user unblock one, and switches between
 * loading, content and empty states. The first page is requested from initListeners and again on
 * pull-to-refresh, and each of these replaces the contents of items. Load-more appends the next
 * page, and page always holds the number of the next page to fetch. Unblocking calls the chat API
 * first and removes the row only after the request succeeds, so items is shared by the adapter,
 * the load paths and the remove callback.
 */
package com.solnevik.sleep.pages.black

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PaperBlackListResult.DetailData
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.TitleBar
import app.binding.ActivityBlackListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stateconfig.StateViewConfig
import app.touch.StatusBarUtils
import toast.ToastUtils

/**
 * 黑名单页面
 *
 */
class BlackListActivity : ViewBindingActivity<ActivityBlackListBinding>() {

    companion object

    /**
     * Built on first use, which happens in initListeners, so binding.refreshLayout already exists
     * when the state view is attached to it.
     */
    private val stateView by lazy {
        StateViewConfig.Builder().apply {
            setEmptyLayout(R.layout.layout_empty_debt)
            setLoadingLayout(R.layout.layout_loading_debt)
        }.build(binding.refreshLayout)
    }

    /**
     * Holds the next page to request: it is reset to 1 by a full load and advanced only after a
     * page returns data. For example, once page 1 loads, it becomes 2, so the next load-more asks
     * for page 2.
     */
    private var page = 1
    private val items = mutableListOf<DetailData>()
    /**
     * The adapter reads this same list, so every change to items below is followed by a matching
     * notify call.
     */
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(): ActivityBlackListBinding {
        val view = layoutInflater.inflate(R.layout.activity_black_list, null, false)
        // id of the first required child that could not be found
        var missingId = R.id.rv_black_list
        val rvBlackList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_black_list)
        if (rvBlackList != null) {
            missingId = R.id.refresh_layout
            val refreshLayout =
                ViewBindings.findChildViewById<SmartRefreshLayout>(view, R.id.refresh_layout)
            if (refreshLayout != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TitleBar>(view, R.id.title)
                if (title != null) {
                    return ActivityBlackListBinding(
                        view as ConstraintLayout,
                        rvBlackList,
                        refreshLayout,
                        title
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        ThinkingHelper.trackPage("黑名单详情页", null)
        StatusBarUtils.setup(this)
        binding.apply {
            title.setBarTitle("黑名单")
            title.setBack(getActivity())

            // A single binder serves every row, and its removeListener receives the clicked item
            // and its adapter position.
            val binder = BlackListItemBinder()

            //移除黑名单
            binder.removeListener = { item, position ->
                DialogHelper.showUnBlackAlertDialog(getActivity(), item.nickName) {

                    // Removes the row holding the clicked item, looked up at removal time, and
                    // switches to the empty state once the last row is gone.
                    val removeItem = {
                        val index = items.indexOfFirst { it === item }
                        if (index >= 0) {
                            items.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                        if (items.isEmpty()) {
                            showEmptyState()
                        }
                    }

                    // A null or empty user id shows a toast and sends no request.
                    val userId = item.userId
                    if (userId.isNullOrEmpty()) {
                        ToastUtils.show("用户id为空")
                    } else {
                        val body = UserIdBody(userId)
                        launchWithLoadingActivity {
                            val result =
                                withContext(Dispatchers.IO) { ApiHelper.getChatApi().removeBlacklist(body) }
                            // On failure the server message is shown and the row stays in the
                            // list.
                            if (result.respIsFail()) {
                                ToastUtils.show(result.msg)
                                return@launchWithLoadingActivity
                            }
                            ToastUtils.show("取消拉黑成功")
                            removeItem.invoke()
                        }
                    }
                }
            }

            // The binder is registered before the adapter is attached, so the first bind can
            // already find it.
            adapter.register(DetailData::class.java, binder)
            rvBlackList.layoutManager = LinearLayoutManager(getActivity())
            rvBlackList.adapter = adapter
            refreshLayout.setOnRefreshListener { refresh() }

            // 上拉加载更多
            refreshLayout.setOnLoadMoreListener { loadMore() }
        }
    }

    override fun initData() {

    }

    override fun initListeners() {

        // The first load happens here rather than in initData: it shows the loading state, then
        // fetches page 1.
        stateView.showLoading()
        page = 1
        launchWithLoadingActivity(false) {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.getSettingApi().getSlipPaperBlacklist(page) }
            // The refresh indicator is finished before the result is checked, so it also stops on
            // failure.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                ToastUtils.show(result.msg)
                return@launchWithLoadingActivity
            }

            val data = result.data!!.detailData
            // An empty first page shows the empty state and leaves items and page unchanged.
            if (data.isEmpty()) {
                showEmptyState()
                return@launchWithLoadingActivity
            }

            stateView.showContent()
            // The list is replaced rather than appended to, so reloading page 1 does not duplicate
            // rows.
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
            page++
        }
    }

    /**
     * Repeats the initial load without the loading state, because the pull-to-refresh indicator
     * already shows progress.
     */
    private fun refresh() {
        page = 1
        launchWithLoadingActivity(false) {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.getSettingApi().getSlipPaperBlacklist(page) }
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                ToastUtils.show(result.msg)
                return@launchWithLoadingActivity
            }

            val data = result.data!!.detailData
            if (data.isEmpty()) {
                showEmptyState()
                return@launchWithLoadingActivity
            }

            stateView.showContent()
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
            page++
        }

    }

    /**
     * Requests the page left by the last successful load and does not reset it.
     */
    private fun loadMore() {
        launchWithLoadingActivity(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getSettingApi().getSlipPaperBlacklist(
                    page
                )
            }
            if (result.isFailure()) {
                binding.refreshLayout.finishLoadMore()
                ToastUtils.show(result.msg)
                return@launchWithLoadingActivity
            }

            val data = result.data!!.detailData
            if (data.isEmpty()) {
                // An empty page marks the end of the list and does not advance page, so later
                // attempts ask for the same page again.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingActivity
            }

            binding.refreshLayout.finishLoadMore()
            // Positions of new rows begin at the old size. For example, with 20 rows and 20 new
            // ones, the call is notifyItemRangeInserted(20, 20).
            val start = items.size
            items.addAll(data)
            adapter.notifyItemRangeInserted(start, data.size)
            page++
        }
    }


    /**
     * Switches to the empty layout and, if that layout has a tv_title view, replaces its text with
     * the blacklist message.
     */
    private fun showEmptyState() {
        (stateView.showEmpty().getView(R.id.tv_title) as TextView?)?.text = "目前没有拉黑的用户哦！"
    }
}
