/*
 * Binds the podium card showing the top three users of a like ranking. Each of the three slots is
 * a container, a top icon, an avatar, a name and a count. All slots are hidden first, then the
 * users in item.items fill them in order. A tap on a filled slot passes that slot's user to
 * userClickListener.
 */
package com.solnevik.sleep.pages.rank.like

import app.ui.base.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.LikeRankListTopItem
import com.solnevik.sleep.beans.resp.LikeRankResult
import app.binding.LikeRankTopItemBinding
import extensions.onClick
import extensions.setGone
import util.setVisible
class LikeRankListTopItemBinder :
    ViewBindingItemBinder<LikeRankListTopItem, LikeRankTopItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): LikeRankTopItemBinding {
        return LikeRankTopItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: LikeRankTopItemBinding,
        item: LikeRankListTopItem
    ) {
        val list = item.items

        val viewNos = listOf(binding.viewNo1, binding.viewNo2, binding.viewNo3)
        val topIconList = listOf(binding.ivTop1, binding.ivTop2, binding.ivTop3)
        val avatars = listOf(binding.avatarView1, binding.avatarView2, binding.avatarView3)
        val nickNameTxts = listOf(binding.nameText1, binding.nameText2, binding.nameText3)
        val moodTxtList = listOf(binding.numText1, binding.numText2, binding.numText3)
        // Hide all three slots first so a reused view never keeps old entries; with two users,
        // slot three stays gone.
        viewNos.forEach { view ->
            view.setGone()
        }
        // The position indexes the fixed three-slot view lists directly, so item.items must hold
        // at most three users.
        list.forEachIndexed { index, userItem ->
            viewNos[index].setVisible()
            viewNos[index].onClick {
                // The listener is looked up when the tap happens, not when the slot is bound.
                userClickListener?.invoke(userItem)
            }
            topIconList[index].setVisible()
            avatars[index].loadAvatar(userItem.headImgUrl, 0, 0)
            avatars[index].setBorderUrl(userItem.pictureFrame)
            avatars[index].setMedalUrl(userItem.titlePicture)
            nickNameTxts[index].text = userItem.nickName
            // A missing count is shown as 0; the value passes through toInt() before it becomes
            // text.
            moodTxtList[index].text = (userItem.num ?: 0).toInt().toString()
        }
    }

    /**
     * Assigning this after binding still takes effect, because each click reads the current value.
     */
    var userClickListener: ((LikeRankResult.UserItem) -> Unit)? = null
}
