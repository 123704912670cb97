/*
 * Shows the lodger check-in queue in a dialog and lets the user check a guest into a room. The
 * shared items list backs the multi-type adapter. It holds guest rows, an EmptyCheckInList
 * placeholder when no guests remain, and a "todayNoNap" string row when the server says there is
 * no nap. Each load replaces the list, starts a separate nap check and restarts a one-second
 * refresh timer. Destroying the view cancels that timer, and a successful check-in removes the row
 * and fires onCheckedIn.
 */
package com.solnevik.sleep.pages.lodger

import app.sleep.adapters.MultiItemBinder
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingDialogFragment
import com.solnevik.sleep.beans.event.SwitchMainPageEvent
import com.solnevik.sleep.beans.item.EmptyCheckInList
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.lodger.binders.CheckInItemBinder
import com.solnevik.sleep.pages.lodger.binders.CheckInNapItemBinder
import app.binding.ImageRecyclerPanelBinding
import events.EventBusHelper
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.RefreshTask
import app.util.ViewUtils
import java.util.Timer

/**
 * 查看名单
 */
@SuppressLint("NotifyDataSetChanged")
class CheckInListDialog: BaseBindingDialogFragment<ImageRecyclerPanelBinding>() {

    /**
     * 入住的回调
     */
    var onCheckedIn: (()->Unit)? = null

    /**
     * 展示的数据
     */
    private val items = ArrayList<Any>()

    /**
     * 刷新数据的定时器
     */
    private var refreshTimer: Timer? = null

    /**
     * RecyclerView适配器
     */
    private val adapter = MultiTypeAdapter(items).apply {
        // The placeholder row uses MultiItemBinder, and the cast fits it to the binder type that
        // register expects.
        register(EmptyCheckInList::class.java, MultiItemBinder(6) as com.drakeet.multitype.ItemViewBinder<EmptyCheckInList, *>)
        register(LodgerQueueResult::class.java, CheckInItemBinder().apply {
            // The index is used later to remove the row, so it must still match the item's
            // position in items when the request returns.
            onCheckIn = { item, index ->
                //入住某位客人
                val currentBody = QueueIdBody(item.id)
                launchWithLoadingFragment(this@CheckInListDialog, block = {
                    postCheckIn(index, currentBody, item)
                })

            }
            // When any countdown finishes, the whole list is reloaded rather than patched.
            onCountdownEnd = { _, _ ->
                //列表内有倒计时结束，重新获取一下数据
                launchWithLoadingFragment(this@CheckInListDialog, block = {
                    getData()
                })
            }
        })
        // String rows are drawn by the nap binder, and this class only ever adds "todayNoNap".
        register(String::class.java, CheckInNapItemBinder().apply {
            // Posts the page switch event before dismissing the dialog and finishing the host
            // activity.
            onGoNap = {
                TrackHelper.onEvent("List.stay.Rest")
                EventBusHelper.post(SwitchMainPageEvent(1))
                this@CheckInListDialog.dismiss()
                this@CheckInListDialog.requireActivity().finish()
            }
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageRecyclerPanelBinding {
        return ImageRecyclerPanelBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ThinkingHelper.trackPageView("房客名单", null)
        binding.apply {
            //设置列表
            listView.layoutManager = LinearLayoutManager(context)
            listView.adapter = adapter

            ViewUtils.click(imageView) {
                dismiss()
            }
        }

        //初始数据
        launchWithLoadingFragment(this@CheckInListDialog, block = {
            getData()
        })
    }

    override fun onDestroyView() {
        // Cancelling here stops RefreshTask from running after the view is gone.
        refreshTimer?.cancel()
        refreshTimer = null
        super.onDestroyView()
    }


    /**
     * 刷新数据
     */
    private suspend fun getData() {
        // Only the network call runs on the IO dispatcher, and the list updates below resume on
        // the caller's context.
        val result = withContext(Dispatchers.IO) {
            ApiHelper.lodgerApi.getGuestQueue()
        }
        // On failure the toast is shown and the current rows are kept unchanged.
        if (result.isFailure()) {
            ViewUtils.toast(result.msg)
            return
        }
        result.data!!.let {
            items.clear()
            items.addAll(it)
            // For example, zero guests gives [EmptyCheckInList], and the nap check may then append
            // "todayNoNap" to make two rows.
            if (items.isEmpty()) {
                //如果空数据，添加一个空数据
                items.add(EmptyCheckInList())
            }
            // The nap check runs as its own launch, so its row is appended after this refresh has
            // already been shown.
            adapter.notifyDataSetChanged()
            //获取是否午睡的状态
            launchWithLoadingFragment(this@CheckInListDialog, block = {
                checkIsNap()
            })


            // The placeholder guarantees items is non-empty here, so the timer is restarted on
            // every successful load, and the old timer is cancelled first so timers don't pile up.
            if (items.isNotEmpty()) {
                //开始刷新定时器
                refreshTimer?.cancel()
                refreshTimer = Timer()
                // The first run comes after one second, then every second after that.
                refreshTimer?.schedule(RefreshTask(this@CheckInListDialog), 1000, 1000)
            }

            ThinkingHelper.trackWithTry {
                // it.size counts only the guests from the server and never includes the
                // placeholder.
                trackGuestList(
                    "展现",
                    it.size
                )
            }
        }
    }

    /**
     * 判断是否为午睡状态
     */
    private suspend fun checkIsNap() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.napApi.getIsSmallSleep()
        }
        if (result.isFailure()) {
            ViewUtils.toast(result.msg)
            return
        }
        // Only an explicit false adds the row, while null data or true adds nothing.
        if (result.data?.isSmallSleep == false) {
            //如果不是，添加一个
            items.add("todayNoNap")
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 入住请求
     */
    private suspend fun postCheckIn(index: Int, body: QueueIdBody, item: LodgerQueueResult) {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.lodgerApi.saveGuestData(body)
        }
        if (result.respIsFail()) {
            ViewUtils.toast(result.msg)
            return
        }
        result.data?.let {
            val tips = String.format("客人已经入住到了[%s]，赶快去看看吧", it.roomName)
            ViewUtils.toast(tips)

            // An index of -1 skips the removal but still runs the empty check below.
            if (index != -1) {
                //从list中删除
                items.removeAt(index)
                //刷新adapter
                adapter.notifyItemRemoved(index)
            }
            //刷新列表，判断是否还有客人
            val sameType = items.filterIsInstance<LodgerQueueResult>()
            // For example, removing the last guest from [guest, "todayNoNap"] leaves
            // ["todayNoNap"], which becomes [EmptyCheckInList, "todayNoNap"].
            if (sameType.isEmpty()) {
                items.add(0, EmptyCheckInList())
                adapter.notifyDataSetChanged()
            }
            // This fires only when the request succeeded and returned data.
            onCheckedIn?.invoke()
            ThinkingHelper.trackWithTry {
                trackGuestList(
                    "入住",
                    name = item.name?:""
                )
            }
        }
    }
}
