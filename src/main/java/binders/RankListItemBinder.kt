package binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RankUserItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RankResult

/**
 * A row of the self-discipline ranking below the top three: the place (the header holds places 1
 * to 3, so adapter position p is place p + 3), avatar, nickname and count between the tab's texts.
 */
class RankListItemBinder(
    private val prefixText: String,
    private val suffixText: String
) : ViewBindingItemBinder<RankResult.UserItem, RankUserItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): RankUserItemBinding =
        RankUserItemBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: BindingViewHolder, binding: RankUserItemBinding, item: RankResult.UserItem) {
        binding.tvRankNum.text = (holder.bindingAdapterPosition + 3).toString()
        binding.avatarView.loadAvatar(item.headImgUrl, 0, 0)
        binding.avatarView.setBorderUrl(item.pictureFrame)
        binding.avatarView.setMedalUrl(item.titlePicture)
        binding.tvNickName.text = item.nickName
        binding.tvPrefix.text = prefixText
        binding.tvNum.text = item.num.toString()
        binding.tvSuffix.text = suffixText
    }
}
