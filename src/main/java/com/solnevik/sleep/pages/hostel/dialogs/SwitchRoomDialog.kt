/*
 * A dialog that shows hostel rooms in a grid and reports the chosen room through onRoomSelected.
 * onViewCreated registers a RoomItemBinder on the adapter and wires the close button. It then
 * fetches rooms on the IO dispatcher and applies them back on the lifecycle coroutine. Because the
 * adapter wraps the same rooms list, refilling that list and calling notifyDataSetChanged
 * refreshes the grid. Callers must set onRoomSelected before the user taps a room.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.hostel.adapter.RoomItemBinder
import app.binding.ImageRecyclerItemBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.nets.ApiHelper
import app.hostel.handler.NetExceptionHandlerCopy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import me.simple.layoutmanager.MaxLineGridLayoutManager
import app.ui.base.BaseBindingDialogFragment
import utils.setAntiShakeClick
import extensions.showToast
@SuppressLint("NotifyDataSetChanged")
class SwitchRoomDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {

    /**
     * This falls back to true when there are no arguments or the key is absent.
     */
    private val showLobby by lazy {
        arguments?.getBoolean("extra_show_lobby") ?: true
    }
    private val rooms = ArrayList<RoomResult>()
    /**
     * The adapter holds this exact list instance, so rooms must be mutated in place, never
     * reassigned.
     */
    private val adapter = MultiTypeAdapter(rooms)
    var onRoomSelected: ((RoomResult, Int) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ImageRecyclerItemBinding.inflate(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = RoomItemBinder()
        // An unlocked room invokes the callback and then dismisses the dialog, while a locked room
        // only shows a toast. The button sound plays in both cases.
        item.itemClickListener = { data, index ->
            if (data.isUnlock) {
                onRoomSelected?.invoke(data, index)
                dismiss()
            } else {
                showToast("还未解锁，努力解锁吧~")
            }
            SoundPoolHelper.playButtonSound()
        }
        adapter.register(RoomResult::class.java, item)
        val listView = (binding as ImageRecyclerItemBinding).listView
        listView.layoutManager = MaxLineGridLayoutManager(listView.context)
        listView.adapter = adapter
        (binding as ImageRecyclerItemBinding).ivClose.setAntiShakeClick {
            dismiss()
        }

        // Launching in lifecycleScope ties the request to the fragment's lifecycle, and uncaught
        // failures go to NetExceptionHandlerCopy.
        lifecycleScope.launch(NetExceptionHandlerCopy()) {
            val ret = withContext(Dispatchers.IO) { ApiHelper.getHostelApi().getHotelRoomData() }
            if (ret.isFailure) {
                showToast(ret.msg)
            } else {
                // On success, data is asserted non-null.
                ret.data!!.let {
                    // An empty result leaves the current rooms untouched instead of clearing the
                    // grid.
                    if (it.isNotEmpty()) {
                        rooms.clear()
                        rooms.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object

}
