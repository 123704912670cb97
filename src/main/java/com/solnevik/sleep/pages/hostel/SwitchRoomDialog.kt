/*
 * Shows the rooms in a grid dialog so the user can switch rooms. When the view is created,
 * initView registers the item binder and the layout, then getData requests the rooms off the main
 * thread, puts a lobby entry first and hands the list to bindViews. bindViews fills the shared
 * items list that the adapter reads. Tapping an unlocked room passes it to the public onItemClick
 * callback and closes the dialog, while a locked room only shows a toast.
 */
package com.solnevik.sleep.pages.hostel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.DialogSwitchRoomBinding
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.singleClick
import me.simple.layoutmanager.MaxLineGridLayoutManager

/** 切换房间弹框 */
class SwitchRoomDialog : ViewBindingDialogFragment<DialogSwitchRoomBinding>() {
    /**
     * This is the same list the adapter was built with, so bindViews changes its contents in place
     * rather than replacing it.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    /** 切房间的回调 */
    var onItemClick: ((RoomResult) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSwitchRoomBinding {
        return DialogSwitchRoomBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the binder and the adapter before the request starts, so the returned rooms have
        // a binder to render them.
        initView()
        getData()
    }

    /** 初始化RecyclerView */
    private fun initView() {
        adapter.register(SwitchRoomItemBinder().apply {
            // Clicks go through the private onItemClick first, which checks the lock before the
            // public callback is reached.
            setOnItemClick { item, position -> onItemClick(item, position) }
        })

        binding.recyclerView.apply {
            layoutManager = MaxLineGridLayoutManager(context, 3, 2)
            adapter = this@SwitchRoomDialog.adapter
        }

        binding.ivClose.singleClick {
            dismiss()
        }
    }

    /** 获取数据 */
    private fun getData() {
        // Anything thrown inside the coroutine, including request errors and a null data result,
        // is reported through NetHelper.showError.
        val handler = CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }
        launchOnCreate(handler) {
            // The request runs on the IO dispatcher, and the result comes back to the calling
            // context for the UI updates.
            val result = withContext(Dispatchers.IO) { ApiHelper.hostelApi.getHotelRoomData() }
            if (result.isFailure()) {
                showTopToast(result.msg)
                return@launchOnCreate
            }
            val rooms = result.data!!
            // The lobby entry is always inserted at index 0 with the id that SwitchRoomItemBinder
            // checks, so it gets the lobby icon and is never locked. Because of this the list
            // given to bindViews here always has at least one item.
            rooms.add(
                0, RoomResult(
                    id = "lobby_holder",
                    name = "大厅",
                    isUnlock = true
                )
            )

            bindViews(rooms)
        }
    }

    /** 根据结果设置数据 */
    private fun bindViews(rooms: List<RoomResult>) {
        // If the list is empty, the current items and the adapter are left as they are.
        if (rooms.isEmpty()) return
        with(items) {
            clear()
            addAll(rooms)
        }

        adapter.notifyDataSetChanged()
    }

    /** 房间点击 */
    private fun onItemClick(item: RoomResult, position: Int) {
        // For a locked room, the toast is shown and the dialog stays open.
        if (item.isUnlock) {
            // 切换房间
            onItemClick?.invoke(item)
            dismiss()
        } else {
            showTopToast("还未解锁，努力解锁吧~")
        }
    }
}
