/*
 * Binds one RoomResult per list row into the room card layout. It sets the name, shows or hides
 * the lock overlay with the unlock level, and loads the cover. It picks the background by
 * comparing the item's id with RoomActivity.currentRoomId. That value is only read while a row is
 * bound, so a new current room shows only after the rows are bound again.
 */
package app.hostel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.RoomCardItemBinding as RoomItemBinding
import app.ui.base.BindingViewHolder
import app.util.hide
import app.util.show
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.pages.hostel.RoomActivity

class RoomItemBinder : ViewBindingItemBinder<RoomResult, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return RoomItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: RoomResult) {
        // The cast holds only because inflateBinding returns this layout; any other binding throws
        // ClassCastException.
        binding as RoomItemBinding
        item as RoomResult
        binding.tvName.text = item.name
        // the lobby placeholder uses a bundled cover and is never shown as locked
        if (item.id != "lobby_holder"){
            if (item.isUnlock){
                binding.viewLocked.hide()
            }else{
                binding.viewLocked.show()
                // The item's unlockLevel is put into the label text, so a level of 5 shows 5 in
                // that slot.
                binding.tvUnlockLevel.text = "梦境${item.unlockLevel}级解锁"
            }
            binding.ivCover.load(item.picture)
        }else{
            binding.viewLocked.hide()
            binding.ivCover.setImageResource(R.drawable.picture_lobby)
        }
        // The room on show (RoomActivity.currentRoomId) gets the highlighted background; every
        // other room gets the plain one.
        if (item.id == RoomActivity.currentRoomId){
            binding.viewBackground.setBackgroundResource(R.drawable.bg_room_unlocked)
        }else{
            binding.viewBackground.setBackgroundResource(R.drawable.bg_room_locked)
        }
    }
}
