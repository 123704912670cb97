/*
 * Binds one room card in the switch-room grid. The lobby entry, found by its "lobby_holder" id,
 * uses a local drawable and never shows the lock overlay. Other rooms load their picture with Coil
 * and show the lock overlay with the unlock level when locked. The background is highlighted when
 * the item id equals RoomActivity.currentRoomId.
 */
package com.solnevik.sleep.pages.hostel

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.sleep.R
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RoomResult
import app.binding.RoomCardItemBinding as ItemSwtichRoomBinding
import me.simple.ktx.gone
import me.simple.ktx.visible

class SwitchRoomItemBinder : ViewBindingItemBinder<RoomResult, ItemSwtichRoomBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSwtichRoomBinding {
        return ItemSwtichRoomBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemSwtichRoomBinding,
        item: RoomResult
    ) {
        binding.tvName.text = item.name
        if (item.id != "lobby_holder") {
            // Each branch sets visibility explicitly because a recycled view keeps the state of
            // the item it last showed.
            if (item.isUnlock) {
                binding.viewLocked.gone()
            } else {
                binding.viewLocked.visible()
                // For example, an unlockLevel of 5 gives "梦境5级解锁".
                binding.tvUnlockLevel.text = String.format("梦境%s级解锁", item.unlockLevel)
            }

            binding.ivCover.load(item.picture)
        } else {
            binding.viewLocked.gone()
            binding.ivCover.setImageResource(R.drawable.ic_lobby_holder)
        }

        // The lobby entry gets the checked background too when currentRoomId equals
        // "lobby_holder".
        if (item.id == RoomActivity.currentRoomId) {
            binding.viewBackground.setBackgroundResource(R.drawable.ic_item_switch_room_checked)
        } else {
            binding.viewBackground.setBackgroundResource(R.drawable.ic_item_switch_room_normal)
        }
    }
}
