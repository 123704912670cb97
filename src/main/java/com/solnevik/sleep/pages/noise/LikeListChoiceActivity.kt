/*
 * Shows a paged list of the user's favourite white-noise entries, lets the user pick exactly one,
 * and opens PublishCreateActivity with the picked entry. initView sets up the item binder, the
 * refresh and load-more listeners and the list. initData then shows the loading state and fetches
 * the first page. getData and loadMore share the items list, the adapter and the page counter, and
 * page moves forward only after a successful non-empty response. The activity registers itself for
 * EventBus events and closes when a PublishSelfCreateEvent arrives.
 */
package com.solnevik.sleep.pages.noise

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.AppCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.PublishSelfCreateEvent
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.noise.binders.LikeListChoiceItemBinder
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.LikeListChoiceBinding
import density.DensityUtils
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import stateview.StateView
import app.touch.StatusBarUtils
import app.util.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class LikeListChoiceActivity : ViewBindingActivity<LikeListChoiceBinding>() {

    companion object

    /**
     * The adapter is built on this same list, so it is changed in place and each change is
     * followed by a notify call on the adapter.
     */
    private val items = ArrayList<LikeNoiseResult.FavoritesData>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * The 1-based number of the next page to request from the server.
     */
    private var page = 1
    /**
     * Built on first use because it wraps binding.refreshLayout, so it must not be touched before
     * the binding exists.
     */
    private val stateView: StateView by lazy {
        StateViewConfig.Builder().apply {
            emptyLayoutId(2131493471)
            errorLayoutId(2131493161)
        }.build(binding.refreshLayout)
    }

    override fun initView() {
        EventBusHelper.register(EventBus.getDefault(), this)
        StatusBarUtils.applyTransparent(this)

        val binder = LikeListChoiceItemBinder()
        // Clearing every item before checking the clicked one keeps at most one item checked, and
        // the confirm button's enabled state and background follow that.
        binder.itemClickListener = { item, _ ->
            // single choice: only the clicked item stays checked
            items.forEach { it.isChecked = false }
            item.isChecked = true
            adapter.notifyDataSetChanged()
            binding.btnSure.isEnabled = hasCheckedItem()
            binding.btnSure.setBackgroundResource(if (hasCheckedItem()) 2131231285 else 2131231244)
        }
        adapter.register(LikeNoiseResult.FavoritesData::class.java, binder)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // Resetting to 1 makes getData fetch the first page again and replace the list instead of
        // appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.recyclerView.adapter = adapter
        LayoutHelpers.addDivider(binding.recyclerView, Color.parseColor("#F1F3FF"), DensityUtils.dp2px(this, 4f).toInt(), false, 12)

        ViewCompat.setOnApplyWindowInsetsListener(binding.container, AppCallback.LIKE_LIST_INSETS)
    }

    override fun initData() {
        stateView.showLoading()
        getData()
    }

    override fun initListener() {
        ViewUtils.setOnClick(binding.ivBack) {
            finish()
        }
        // Because the click handler keeps at most one item checked, the first checked item is the
        // selection. This activity stays open here and only closes on PublishSelfCreateEvent.
        ViewUtils.setOnClick(binding.btnSure) {
            if (hasCheckedItem()) {
                items.find { it.isChecked }?.let { item ->
                    val context = getContext()
                    context.startActivity(Intent(context, PublishCreateActivity::class.java).apply {
                        putExtra("data", item)
                    })
                }
            }
        }
    }

    override fun createBinding(): LikeListChoiceBinding {
        val view = layoutInflater.inflate(2131492943, null, false)
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // names that view. For example, if btnSure is found but ivBack is not, the error reports
        // ivBack's ID.
        var id = 2131296563
        val btnSure = ViewBindings.findChildViewById<XLTextView>(view, id)
        if (btnSure != null) {
            id = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBack != null) {
                id = 2131297332
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = 2131297335
                    val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, id)
                    if (refreshLayout != null) {
                        id = 2131297667
                        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (container != null) {
                            return LikeListChoiceBinding(
                                view as ConstraintLayout,
                                btnSure,
                                ivBack,
                                recyclerView,
                                refreshLayout,
                                container
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns false for an empty list.
     */
    fun hasCheckedItem(): Boolean = items.any { it.isChecked }

    /**
     * Fetches the current page on the IO dispatcher. The refresh indicator is stopped whatever the
     * outcome.
     */
    private fun getData() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi.getWhiteNoiseFavorites(page)
            }
            binding.refreshLayout.finishRefresh()
            // On failure a toast is shown, and the list and page stay as they were.
            if (result.isFailure) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val favoritesData = result.data!!.favoritesData
            // An empty page shows the empty state with a white background and a custom label, and
            // returns before page++ so the counter does not move.
            if (favoritesData.isEmpty()) {
                val emptyView = stateView.showEmpty().view
                if (emptyView != null) {
                    emptyView.setBackgroundColor(Color.WHITE)
                    emptyView.findViewById<TextView>(2131297780)?.text = "暂无喜欢的白噪音"
                }
                return@launchWithLoadingActivity
            }
            stateView.showContent()
            items.clear()
            items.addAll(favoritesData)
            adapter.notifyDataSetChanged()
            // After the first page loads, page goes from 1 to 2, so the next load-more asks for
            // page 2.
            page++
        }
    }

    /**
     * Appends the next page. A failure ends load-more as unsuccessful, and an empty page marks
     * that there is no more data.
     */
    private fun loadMore() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi.getWhiteNoiseFavorites(page)
            }
            if (result.isFailure) {
                binding.refreshLayout.finishLoadMore(false)
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val favoritesData = result.data!!.favoritesData
            if (favoritesData.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingActivity
            }
            items.addAll(favoritesData)
            // The start index is computed after addAll. For example, 20 existing items plus 10 new
            // ones gives size 30, so the range starts at 20 and spans 10.
            adapter.notifyItemRangeInserted(items.size - favoritesData.size, favoritesData.size)
            page++
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Delivered on the main thread because it calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onPublishSelfCreateEvent(event: PublishSelfCreateEvent) {
        finish()
    }
}
