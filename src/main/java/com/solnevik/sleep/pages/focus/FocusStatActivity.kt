/*
 * Shows focus statistics as a two-column grid of four summary tiles above a paged list of daily
 * records. initView sets up the views and adapters. initListeners then loads page 1 through
 * ApiHelper on the IO dispatcher, fills both lists and advances page. Each pull-up gesture calls
 * loadMore, which appends the next page to the same detailsItems list and advances page only when
 * records arrive. createBinding builds the view binding by hand, looking up each view by id.
 */
package com.solnevik.sleep.pages.focus

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.sleep.adapters.MultiItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.FocusStatTopItem
import com.solnevik.sleep.beans.resp.FocusStatResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import databinding.ActivityFocusStatBinding
import decoration.ListDecoration
import app.focus.FocusStatAdapter
import app.focus.StatItemDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.touch.StatusBarUtils
import ext.clicks
import extensions.showToast
import app.adapter.ViewTypeAdapter

/**
 * 专注统计
 */
class FocusStatActivity : ViewBindingActivity<ActivityFocusStatBinding>() {

    companion object {
        const val START_PAGE = 0
    }

    /**
     * Next page to request. It starts at 1 and goes up after each successful load, so it is 2 once
     * the first load finishes.
     */
    private var page = 1
    /**
     * Mixed list: one String header row followed by DetailsData records. The adapter below is
     * built on this same list, so rows change by editing this list and then notifying the adapter.
     */
    private val detailsItems = arrayListOf<Any>()
    private val detailsAdapter = FocusStatAdapter(detailsItems)
    private val topItems = arrayListOf<FocusStatTopItem>()
    private val topAdapter = MultiTypeAdapter(topItems)

    override fun initView() {
        StatusBarUtils.setStatusBar(this)
        // Padding the top panel by the status-bar inset keeps its content below the status bar.
        // The insets are returned unchanged, so they still reach other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topPanel) { view, insets ->
            // 顶部留出状态栏高度
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            insets
        }
        binding.ivBack.clicks { finish() }

        // 上拉加载更多
        binding.refreshLayout.setEnableRefresh(false)
        // Refresh is turned off, so pull-up is the only gesture, and it calls loadMore.
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }

        // 顶部构建
        topAdapter.register(FocusStatTopItem::class.java, MultiItemBinder(5).typed())
        // Two columns lay the four tiles out as a 2 by 2 grid.
        binding.topRecycler.layoutManager = GridLayoutManager(getContext(), 2)
        binding.topRecycler.adapter = topAdapter

        // 详情recycler
        detailsAdapter.register(String::class.java, ViewTypeAdapter(9))
        detailsAdapter.register(FocusStatResult.DetailsData::class.java as Class<Any>, StatItemDelegate())
        binding.detailsRecycler.layoutManager = LinearLayoutManager(getContext())
        binding.detailsRecycler.adapter = detailsAdapter
        binding.detailsRecycler.addItemDecoration(ListDecoration(detailsAdapter))
    }

    override fun initListeners() {
        // Resets paging so this load always asks for page 1.
        page = 1
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.focusApi.getFocusStatistical(page)
            }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // A successful result is assumed to carry data; a null here would throw.
            val data = result.data!!
            // top
            topItems.clear()
            topItems.add(FocusStatTopItem("今日专注次数", data.todayNum.toString(), "次"))
            // Integer division drops partial minutes, so 150 seconds shows as 2.
            topItems.add(FocusStatTopItem("今日专注时长", (data.todaySeconds / 60).toString(), "分钟"))
            topItems.add(FocusStatTopItem("总专注次数", data.totalNum.toString(), "次"))
            topItems.add(FocusStatTopItem("总专注时长", (data.totalSeconds / 60).toString(), "分钟"))
            topAdapter.notifyDataSetChanged()

            // details
            detailsItems.clear()
            // The header row always sits at index 0, ahead of the records.
            detailsItems.add("记录日期")
            detailsItems.addAll(data.detailsData)
            detailsAdapter.notifyDataSetChanged()
            // Only reached on success, so a failed first load leaves page at 1.
            page++
        }
    }

    private fun loadMore() {
        // Passes showProgress = false, unlike the first load.
        launchWithLoadingActivity(showProgress = false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.focusApi.getFocusStatistical(page)
            }
            if (result.isFailure()) {
                // Ends the load-more as failed and leaves page unchanged, so the next pull asks
                // for the same page again.
                binding.refreshLayout.finishLoadMore(false)
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            // details
            if (data.detailsData.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingActivity
            }
            binding.refreshLayout.finishLoadMore()
            detailsItems.addAll(data.detailsData)
            // The start index is the old list size. With 21 rows and 10 new records, the size
            // becomes 31 and rows 21 to 30 are inserted.
            detailsAdapter.notifyItemRangeInserted(
                detailsItems.size - data.detailsData.size,
                data.detailsData.size
            )
            page++
        }
    }

    override fun createBinding(): ActivityFocusStatBinding {
        // 按布局中的控件 id 逐个查找，缺少时报出对应 id
        val view = layoutInflater.inflate(2131492937, null, false)
        // missingId is set to each id just before that id is looked up. If a lookup fails, the
        // nested checks fall through with missingId naming the missing view.
        var missingId = 2131296370
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131296370) != null) {
            missingId = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
            if (ivBack != null) {
                missingId = 2131297332
                val detailsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
                if (detailsRecycler != null) {
                    missingId = 2131297335
                    val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131297335)
                    if (refreshLayout != null) {
                        missingId = 2131297397
                        val topRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131297397)
                        if (topRecycler != null) {
                            missingId = 2131297667
                            val topPanel = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297667)
                            if (topPanel != null) {
                                missingId = 2131297974
                                if (ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297974) != null) {
                                    // Only the root and five views go into the binding; the
                                    // AppBarLayout and the XLBottomLineTextView are only checked
                                    // for presence.
                                    return ActivityFocusStatBinding(
                                        view as ConstraintLayout,
                                        ivBack,
                                        detailsRecycler,
                                        refreshLayout,
                                        topRecycler,
                                        topPanel
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {

    }

}
