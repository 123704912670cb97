/*
 * Lists room styles in a two-column grid and opens a preview for the tapped style. initListeners
 * fetches the styles on the IO dispatcher under a loading indicator and swaps them into the list
 * the adapter renders. Each tap also records a tracking event. initView registers the page with
 * the event bus so that a OneKeyDressUpEvent, delivered on the main thread, finishes it.
 */
package com.solnevik.sleep.pages.hostel

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListTitleBarBinding
import app.hostel.adapter.RoomStyleAdapter
import app.touch.StatusBarUtils
import app.util.ViewUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.OneKeyDressUpEvent
import com.solnevik.sleep.beans.resp.RoomStyleResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择风格的页面
 */
@SuppressLint("NotifyDataSetChanged")
class RoomStyleActivity : ViewBindingActivity<ListTitleBarBinding>() {

    /**
     * Lazy, so the extra is read on first use once the intent exists; it is null when the extra is
     * absent.
     */
    private val roomId: String? by lazy {
        intent.getStringExtra("roomId")
    }

    /**
     * Shared with the adapter and changed in place, so the grid shows new data only after
     * notifyDataSetChanged.
     */
    private val items = ArrayList<RoomStyleResult.DetailsData>()
    private val adapter = MultiTypeAdapter(items).apply {
        register(
            RoomStyleResult.DetailsData::class.java, RoomStyleAdapter().apply {
                // A missing roomId is passed as an empty string, so the preview still receives the
                // extra.
                itemClickListener = { item, position ->
                    val context = this@RoomStyleActivity
                    val intent = Intent(context, RoomStylePreviewActivity::class.java)
                    intent.putExtra("styleId", item.id)
                    intent.putExtra("roomId", roomId ?: "")
                    context.startActivity(intent)
                    ThinkingHelper.track("旅店风格详情页", null)
                }
            })
    }


    override fun initView() {
        EventBusHelper.register(EventBus.getDefault(), this)
        StatusBarUtils.fitStatusBar(this)
        binding.titleBar.setBarTitle("旅店风格")
        binding.titleBar.setBack(this)
        binding.list.layoutManager = GridLayoutManager(this, 2)
        binding.list.adapter = adapter
    }

    override fun createBinding(): ListTitleBarBinding {
        return ListTitleBarBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initListeners() {
        launchWithLoadingActivity {
            val response = withContext(Dispatchers.IO) { ApiHelper.hostelApi.getRoomStyleList() }
            if (response.isFailure()) {
                ViewUtils.showToast(response.msg)
                return@launchWithLoadingActivity
            }
            // Clearing before adding replaces the styles, so repeated loads don't duplicate them.
            items.clear()
            items.addAll(response.data!!.detailsData)
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyDressUpEvent(event: OneKeyDressUpEvent) {
        finish()
    }

    companion object
}
