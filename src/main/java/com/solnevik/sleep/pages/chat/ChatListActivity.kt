/*
 * Shows a paged list of chat items that the user can refresh, extend, open and delete, all held in
 * one ArrayList that a MultiTypeAdapter reads from. loadData goes back to page 1 and replaces the
 * list, onLoadMore appends the next page, and the delete callback removes one entry once the
 * server confirms it. Each change to the list is followed by the matching adapter notify call. The
 * public loading flag is set around both list requests, and paused follows onPause and onResume. A
 * Timer runs ChatListPollTask every 10 seconds from initListeners until onDestroy cancels it.
 */
package com.solnevik.sleep.pages.chat

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.addLinearDivider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.DelChatBody
import com.solnevik.sleep.beans.resp.ChatListResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.chat.binders.ChatListItemBinder
import databinding.ActivityChatListBinding
import density.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stateconfig.StateViewConfig
import app.touch.StatusBarUtils
import app.chat.task.ChatListPollTask
import extensions.onClick
import extensions.showToast
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The binding type is the generic ViewBinding, so each use casts it back with
 * getBinding<ActivityChatListBinding>().
 */
class ChatListActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {
    companion object {
        /**
         * Starts the activity and records a tracking event with no properties.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatListActivity::class.java))
            ThinkingHelper.track("小纸条列表", null)
        }
    }

    /**
     * Public and not private. It is true between onPause and the next onResume.
     */
    var paused = false

    /**
     * Lazy so that it is built only after the binding exists, because it wraps refreshLayout with
     * the chat empty layout.
     */
    private val stateView by lazy {
        StateViewConfig.Builder().apply {
            emptyLayout(R.layout.layout_empty_chat)
        }.build(getBinding<ActivityChatListBinding>().refreshLayout)
    }


    /**
     * Set to true before each list request and back to false when the response arrives. It is an
     * AtomicBoolean and, like the activity itself, is passed to the poll task that runs on the
     * Timer thread.
     */
    val loading = AtomicBoolean(false)
    /**
     * Holds the next page to request. loadData sets it to 1 and then to 2 on success, so the first
     * load-more asks for page 2.
     */
    private var page = 1
    private val pageSize = 100
    private val timer = Timer()

    /**
     * On an empty page, page is left unchanged and the footer is switched to no-more-data.
     */
    private fun onLoadMore(it: RefreshLayout) {
        loading.set(true)
        launchWithLoadingActivity(showToast = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getChatApi().getSlipPaperList(page, pageSize)
            }
            loading.set(false)
            getBinding<ActivityChatListBinding>().refreshLayout.finishLoadMore()
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val list = result.data!!.detailData
            if (list.isEmpty()) {
                getBinding<ActivityChatListBinding>().refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                items.addAll(list)
                // This range starts at the old list size. For example, 100 existing items plus 100
                // new ones gives a start of 100 and a count of 100.
                adapter.notifyItemRangeInserted(items.size - list.size, list.size)
                page++
            }
        }
    }

    /**
     * Must be declared before adapter, because property initializers run in order and the adapter
     * is built from this list.
     */
    private val items = ArrayList<ChatListResult.DetailData>()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items).apply {
        val stateViewBinder = ChatListItemBinder()
        stateViewBinder.itemClickListener = { item, _ ->
            ChatActivity.start(
                getActivity(),
                item.userId,
                item.nickName,
                item.id
            )
        }
        // The position argument is ignored. The item is looked up by id after the request, because
        // a refresh or another delete may have moved or removed it in the meantime.
        stateViewBinder.deleteListener = { item, position ->
            val body = DelChatBody(item.id)
            launchWithLoadingActivity {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.getChatApi()
                        .delSlipPaperList(body)
                }
                hideLoading()
                if (result.respIsFail()) {
                    showToast(result.msg)
                    return@launchWithLoadingActivity
                }
                val index = this@ChatListActivity.items.indexOfFirst { it.id == item.id }
                // If the item is gone by then (for example, replaced by a reload), nothing is
                // removed or notified.
                if (index < 0) return@launchWithLoadingActivity
                this@ChatListActivity.items.removeAt(index)
                adapter.notifyItemRemoved(index)
                if (this@ChatListActivity.items.isEmpty()) {
                    showEmptyState()
                }
            }
        }
        register(stateViewBinder)
    }

    /**
     * Fills the hint text inside the empty layout of stateView.
     */
    private fun showEmptyState() {
        val hint = stateView.getEmptyState().findView<TextView>(R.id.empty_hint)
        hint?.text = "暂无小纸条消息，赶快去传递小纸条吧！"
    }


    /**
     * Checks the required views in a fixed order. missingId always holds the id currently being
     * checked, so the exception names the first one that is absent. title_bar is only checked and
     * is not passed to the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_chat_list, null, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (ivBack != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                missingId = R.id.refresh_layout
                val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, R.id.refresh_layout)
                if (refreshLayout != null) {
                    missingId = R.id.title_bar
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.title_bar) != null) {
                        return ActivityChatListBinding(view as ConstraintLayout, ivBack, recyclerView, refreshLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        getBinding<ActivityChatListBinding>().apply {
            ivBack.onClick {
                finish()
            }
            refreshLayout.apply {
                setOnLoadMoreListener {
                    onLoadMore(it)
                }
                setOnRefreshListener { loadData() }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(getActivity())
                adapter = this@ChatListActivity.adapter
            }

            // A 1dp divider, converted to pixels.
            recyclerView.addLinearDivider(
                0,
                this@ChatListActivity.dp2px(1f).toInt()
            )
        }
    }

    override fun initListeners() {
        loadData()
        // The first run comes 10 seconds after start, then every 10 seconds on the Timer's
        // background thread.
        timer.schedule(ChatListPollTask(this), 10000, 10000)
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Stops the poll task from firing after the activity is destroyed. A cancelled Timer
        // cannot be scheduled again.
        timer.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Reloads from page 1 every time the activity comes back to the foreground.
        loadData()
    }

    fun loadData() {
        page = 1

        loading.set(true)
        launchWithLoadingActivity(showToast = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getChatApi().getSlipPaperList(page, pageSize)
            }
            loading.set(false)
            getBinding<ActivityChatListBinding>().refreshLayout.finishRefresh()
            if (result.isFailure) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val list = result.data!!.detailData
            if (list.isEmpty()) {
                // An empty first page still clears the old items, so a stale list is not left on
                // screen.
                items.clear()
                adapter.notifyDataSetChanged()
                showEmptyState()
            } else {
                stateView.showContent()
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
                page++
            }
        }

    }
}
