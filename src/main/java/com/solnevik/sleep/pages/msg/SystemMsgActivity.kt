/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. initView registers the
 * item binder and the refresh listeners, and initData fetches the first page behind a loading
 * state. getData replaces the list, while loadMore appends to it. Both share page, the next page
 * number to request, which advances only after a non-empty page arrives. Tapping a message opens
 * VisitHallActivity for that message's user.
 */
package com.solnevik.sleep.pages.msg

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.MsgResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.visit.VisitHallActivity
import databinding.ActivitySystemMsgBinding
import ext.gone
import ext.singleClick
import extensions.toast
import itembinder.SystemMsgItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.alarm.UserSession
import stateview.StateView
import stateconfig.StateViewConfig
import app.touch.StatusBarUtils

@SuppressLint("NotifyDataSetChanged")
class SystemMsgActivity : ViewBindingActivity<ActivitySystemMsgBinding>() {
    /**
     * Backing list passed to the adapter and changed in place, so each change must be followed by
     * a notify call.
     */
    private val detailList = ArrayList<MsgResult.DetailsData>()
    private val adapter = MultiTypeAdapter(detailList)

    /**
     * Next page to request: refresh resets it to 1, so after page 1 loads it is 2 and load-more
     * asks for page 2.
     */
    private var page = 1

    /**
     * Lazy because it needs binding.refresh, which only exists once the view binding is created.
     */
    private val stateView: StateView by lazy {
        StateViewConfig.Builder().run {
            setEmptyLayout(R.layout.layout_default_empty_view)
            setLoadingLayout(R.layout.layout_default_loading_view)
            build(binding.refresh)
        }
    }

    override fun initView() {
        StatusBarUtils.setup(this)
        TrackHelper.onEvent("SM.Message.Show")
        SystemMsgItemBinder().apply {
            onItemClick = { data, _ ->
                VisitHallActivity.start(this@SystemMsgActivity, data.userId, "系统消息")
            }
        }.let { adapter.register(MsgResult.DetailsData::class.java, it) }

        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@SystemMsgActivity)
            adapter = this@SystemMsgActivity.adapter
        }

        binding.refresh.run {
            setOnRefreshListener(::onRefresh)
            setOnLoadMoreListener(::onLoadMore)
        }

    }

    override fun initData() {
        stateView.showLoading()
        page = 1
        launchWithLoadingActivity {
            getData()
        }
    }

    override fun initListener() {
        binding.ivBack.singleClick { finish() }
    }

    override fun createViewBinding(): ActivitySystemMsgBinding =
        ActivitySystemMsgBinding.inflate(layoutInflater)

    private fun onRefresh(it: RefreshLayout) {
        // Resetting to 1 makes getData fetch the first page again and replace the whole list.
        page = 1
        launchWithLoadingActivity {
            getData()
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        launchWithLoadingActivity {
            loadMore()
        }
    }

    /**
     * 请求数据
     */
    private suspend fun getData() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.systemApi.getInteractiveMsg(page)
        }
        // Called before the result check so the refresh spinner stops on failure and on empty data
        // as well.
        binding.refresh.finishRefresh()
        if (result.isFailure) {
            // On failure the state view switches to content and any items already loaded stay on
            // screen.
            stateView.showContent()
            result.msg.toast()
            return
        }
        val data = result.data!!.detailsData
        // An empty first page shows the empty view with its own text and hides its button, and
        // page is not advanced.
        if (data.isEmpty()) { // 空页面
            val hallMsgEmpty = stateView.showEmpty()
            hallMsgEmpty.findView<TextView>(R.id.tvEmptyDes)?.text = "当前还没有新消息哟~"
            hallMsgEmpty.findView<View>(R.id.empty_btn)?.gone()

            return
        }
        stateView.showContent()
        // Clear-then-add drops the old items, so a refresh never duplicates entries.
        detailList.clear()
        detailList.addAll(data)
        adapter.notifyDataSetChanged()
        page++
    }

    private suspend fun loadMore() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.systemApi.getInteractiveMsg(page)
        }
        binding.refresh.finishLoadMore()
        if (result.isFailure) {
            result.msg.toast()
            return
        }
        val data = result.data!!.detailsData
        if (data.isEmpty()) { // 没有更多
            // An empty page stops further load-more calls, and page stays unchanged.
            binding.refresh.finishLoadMoreWithNoMoreData()
            return
        }
        detailList.addAll(data)
        // Example: with 20 items and 10 new ones the size becomes 30, so 10 items are inserted
        // starting at position 20.
        adapter.notifyItemRangeInserted(detailList.size - data.size, data.size)
        page++
    }

    companion object {
        fun start(context: Context) {
            // The screen opens only for a logged-in user, but the tracking event below is sent in
            // every case.
            UserSession.runIfLoggedIn {
                Intent(context, SystemMsgActivity::class.java).apply {
                    context.startActivity(this)
                }
            }
            ThinkingHelper.trackEvent("旅店系统消息", null)
        }
    }
}
