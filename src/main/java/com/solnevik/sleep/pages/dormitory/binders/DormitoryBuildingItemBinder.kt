/*
 * Binds a dormitory card: avatar with frame and medal, name, sleep time, announcement, occupancy,
 * password badge, a nested tag list and an activity level. The join button is routed to
 * onItemClick with the item and its position.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryListResult
import app.binding.ItemDormitoryBuildingBinding
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BindingViewHolder
import app.adapter.ViewTypeAdapter as TagItemBinder
import viewext.setOnClick1

class DormitoryBuildingItemBinder : ViewBindingItemBinder<DormitoryListResult.DetailsData, ItemDormitoryBuildingBinding>() {

    var onItemClick: ((DormitoryListResult.DetailsData, Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemDormitoryBuildingBinding,
        item: DormitoryListResult.DetailsData
    ) {
        binding.ivItem.loadAvatar(item.headimgurl)
        binding.ivItem.setBorderUrl(item.pictureFrame)
        binding.ivItem.setMedalUrl(item.titlePicture)
        binding.nameText.text = item.name
        binding.sleepTimeText.text = item.sleepTime
        binding.announcementText.text = item.announcement.let {
            // A null or empty announcement shows a fixed placeholder text instead.
            if (it.isNullOrEmpty()) {
                "当前未设置寝室公告"
            } else {
                item.announcement
            }
        }
        // %s prints each count as it is, so 3 and 6 give "3/6", and a null shows "null".
        binding.userNumText.text = "%s/%s".format(
            item.userNowNum, item.userMaxNum
        )
        // A null isPassword hides the badge, the same as false.
        binding.tvNeedPwd.isVisible = item.isPassword == true

        // A new tag adapter is built on each bind from labelStr, or from an empty list when
        // labelStr is null.
        val adapter = MultiTypeAdapter(item.labelStr ?: emptyList())
        adapter.register(String::class.java, TagItemBinder(7))
        binding.recyclerView.adapter = adapter

        binding.btnJoin.setOnClick1 {
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
        // A missing active value shows level 0.
        binding.activeView.setActive(item.active?.toInt() ?: 0)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDormitoryBuildingBinding {
        return ItemDormitoryBuildingBinding.inflate(inflater, parent, false)
    }
}
