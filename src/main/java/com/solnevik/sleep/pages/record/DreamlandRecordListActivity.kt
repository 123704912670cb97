/*
 * Shows the user's dream records as a paged, pull-to-refresh list, where each row offers edit,
 * delete and share actions. getData reloads the first page and resets the paging cursor
 * lastCreateTime. loadMore appends the next page using that cursor, and each successful load moves
 * the cursor to the createTimestamp of the last record received. The adapter reads the same items
 * list, so each change to items is paired with a matching notify call. An UpdateDreamlandEvent
 * from the event bus triggers a full reload.
 */
package com.solnevik.sleep.pages.record

import android.content.Context
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.LoadingActivity
import com.solnevik.sleep.beans.event.UpdateDreamlandEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.DreamlandResult
import com.solnevik.sleep.dialogs.CommonAlertDialog2
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.record.binders.DreamlandRecordItemBinder
import com.solnevik.sleep.pages.record.dialogs.DreamlandMoreDialog
import databinding.DreamlandRecordListBinding
import density.DensityUtils
import extensions.onClick
import extensions.toast
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import app.touch.StatusBarUtils

class DreamlandRecordListActivity : com.solnevik.sleep.base.LoadingActivity<DreamlandRecordListBinding>() {
    companion object Navigator {
        fun start(context: Context) {
            context.startActivity(Intent(context, DreamlandRecordListActivity::class.java))
            // The page view is tracked right after the start request, for every caller of start.
            ThinkingHelper.trackPageView("梦境记录列表页", null)
        }
    }

    // Paging cursor: creation time of the last loaded record, null when there is nothing more to load
    var lastCreateTime: Long? = null
    /**
     * The adapter holds this list by reference, so any change here needs a matching notify call to
     * keep the RecyclerView in sync.
     */
    val items = arrayListOf<DreamlandResult.DetailsData>()
    val adapter = MultiTypeAdapter(items)

    /**
     * Built lazily so that binding already exists when it is first read. It is attached to
     * refreshLayout and switches between the empty layout and the content.
     */
    val stateView by lazy {
        val builder = StateViewConfig.StateViewConfigBuilder()
        builder.setEmptyLayout(R.layout.fragment_dreamland_record_empty)
        builder.attach(binding.refreshLayout)
    }

    override fun initView() {
        StatusBarUtils.setTransparentStatusBar(this)
        // Registration is what lets onUpdateDreamlandEvent receive events.
        EventBusHelper.registerSafely(EventBus.getDefault(), this)
        // The status bar is made transparent above, so the container is padded by the system bar
        // insets to keep content from being drawn under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.ivBack.onClick {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener { getData() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }

        val binder = DreamlandRecordItemBinder()
        // The position is captured at click time and reused later by the delete callback.
        binder.onItemClickListener = { item: DreamlandResult.DetailsData, position: Int ->
            val moreDialog = DreamlandMoreDialog()
            EventBusHelper.showDialog(moreDialog, supportFragmentManager)

            moreDialog.onEdit = {
                AddDreamlandRecordActivity.start(getContext(), item)
                ThinkingHelper.trackClick("梦境记录编辑按钮", null)
            }

            moreDialog.onDelete = {
                val dialog = CommonAlertDialog2(getContext())
                dialog.show()
                dialog.setTitle("提示")
                dialog.setContent("确定要删除本条梦境记录吗？")
                dialog.setNegativeButton("取消") {
                    dialog.dismiss()
                }
                dialog.setPositiveButton("确定") {
                    dialog.dismiss()

                    val body = IdBody(item.id)
                    launchWithLoadingActivity {
                        val resp = withContext(Dispatchers.IO) { ApiHelper.dreamlandRecordApi.deleteDreamRecording(body) }
                        if (resp.respIsFail()) {
                            resp.msg.toast()
                            return@launchWithLoadingActivity
                        }

                        "删除成功".toast()
                        // The row at the captured position is removed only after the server
                        // reports success. For example, deleting the only record at position 0
                        // leaves items empty, so the empty layout is shown.
                        items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        if (items.isEmpty()) stateView.showEmpty()
                    }
                }
            }

            moreDialog.onShare = {
                val dialog = CommonAlertDialog2(getContext())
                dialog.show()
                dialog.setTitle("提示")
                dialog.setContent("确定要分享到星空营地吗？")
                dialog.setNegativeButton("取消") {
                    dialog.dismiss()
                }
                dialog.setPositiveButton("确定") {
                    dialog.dismiss()

                    val body = IdBody(item.id)
                    launchWithLoadingActivity {
                        val resp = withContext(Dispatchers.IO) { ApiHelper.dreamlandRecordApi.shareDreamRecording(body) }
                        if (resp.respIsFail()) {
                            resp.msg.toast()
                            return@launchWithLoadingActivity
                        }

                        "分享成功".toast()
                    }
                }
            }
        }
        // The binder has to be registered for DetailsData before the adapter can bind rows of that
        // type.
        adapter.register(DreamlandResult.DetailsData::class.java, binder)
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.recyclerView.adapter = adapter
        LayoutHelpers.addDivider(binding.recyclerView, 0, DensityUtils.dp2px(this, 20f).toInt(), true, 4)
    }

    override fun initListener() {
        binding.btnAdd.onClick {
            AddDreamlandRecordActivity.start(getContext(), null)
        }
    }

    override fun createBinding(): DreamlandRecordListBinding = DreamlandRecordListBinding.inflate(layoutInflater)

    override fun initData() {
        getData()
    }

    fun getData() {
        // Clearing the no-more-data flag and the cursor makes a refresh restart from the first
        // page, which is requested with a null cursor.
        binding.refreshLayout.setNoMoreData(false)
        lastCreateTime = null

        launchWithLoadingActivity(false) {
            val resp = withContext(Dispatchers.IO) { ApiHelper.dreamlandRecordApi.getDreamRecordingList(null) }
            dismiss()
            // The refresh indicator is stopped before the result is checked, so it stops on
            // success and failure alike.
            binding.refreshLayout.finishRefresh()

            // On failure the current items are kept, and lastCreateTime stays null, so a later
            // loadMore stops instead of paging.
            if (resp.isFailure) {
                resp.msg.toast()
                return@launchWithLoadingActivity
            }

            val detailsData = resp.data!!.detailsData
            // An empty first page shows the empty layout and returns before items is cleared or
            // the cursor is set.
            if (detailsData.isEmpty()) {
                stateView.showEmpty()
                return@launchWithLoadingActivity
            }

            stateView.showContent()
            items.clear()
            items.addAll(detailsData)
            adapter.notifyDataSetChanged()
            // The cursor for the next loadMore is the timestamp of the last record in this page.
            lastCreateTime = detailsData.last().createTimestamp
        }
    }

    fun loadMore() {
        // A null cursor means the latest refresh failed, returned nothing, or has not finished, so
        // paging is marked as done instead of requested.
        if (lastCreateTime == null) {
            binding.refreshLayout.setNoMoreData(true)
            return
        }

        launchWithLoadingActivity(false) {
            val resp = withContext(Dispatchers.IO) { ApiHelper.dreamlandRecordApi.getDreamRecordingList(lastCreateTime) }
            // The load-more indicator is finished before the result is checked, for the same
            // reason as in getData.
            binding.refreshLayout.finishLoadMore()

            if (resp.isFailure) {
                resp.msg.toast()
                return@launchWithLoadingActivity
            }

            val detailsData = resp.data!!.detailsData
            if (detailsData.isEmpty()) {
                // An empty page means the server has nothing older, so further load-more gestures
                // are disabled until the next refresh.
                binding.refreshLayout.setNoMoreData(true)
                return@launchWithLoadingActivity
            }

            items.addAll(detailsData)
            // The inserted range starts at the old size. For example, with 10 existing items and 5
            // new ones, items.size is 15, so the range starts at 10 with a count of 5.
            adapter.notifyItemRangeInserted(items.size - detailsData.size, detailsData.size)
            lastCreateTime = detailsData.last().createTimestamp
        }
    }

    /**
     * MAIN thread mode is needed because getData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDreamlandEvent(event: UpdateDreamlandEvent) {
        getData()
    }
}
