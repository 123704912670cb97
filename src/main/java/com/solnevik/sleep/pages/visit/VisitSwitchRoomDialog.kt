/*
 * Dialog showing a grid of rooms to switch to. The owner pushes rooms in with updateRooms and
 * learns the choice through onRoomSelected, which fires with the room and its index just before
 * the dialog closes itself.
 */
package com.solnevik.sleep.pages.visit

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.RoomResult
import app.binding.ImageRecyclerItemBinding
import extensions.onClick
import me.simple.layoutmanager.MaxLineGridLayoutManager
import app.hostel.adapter.RoomItemBinder
import app.ui.base.BaseBindingDialog

@SuppressLint("NotifyDataSetChanged")
class VisitSwitchRoomDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {
    private val rooms = ArrayList<RoomResult>()
    private val adapter = MultiTypeAdapter(rooms)

    var onRoomSelected : ((RoomResult,Int)->Unit)? = null

    fun updateRooms(data: List<RoomResult>) {
        // The adapter was built on this same list, so refilling it in place and notifying the
        // whole set is enough to redraw the grid.
        rooms.clear()
        rooms.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        // The cast holds because createBinding inflates this binding type.
        val viewBinding = binding as ImageRecyclerItemBinding
        val ivClose = viewBinding.ivClose
        ivClose.onClick { dismiss() }
        val binder = RoomItemBinder()
        // Only unlocked rooms can be picked
        binder.itemClickListener = { item, index ->
            if(item.isUnlock) {
                onRoomSelected?.invoke(item,index)
                dismiss()
            }
        }
        adapter.register(binder)
        viewBinding.listView.layoutManager = MaxLineGridLayoutManager(context)
        viewBinding.listView.adapter = adapter
    }

    override fun createBinding(): ViewBinding {
        return ImageRecyclerItemBinding.inflate(layoutInflater)
    }
}
