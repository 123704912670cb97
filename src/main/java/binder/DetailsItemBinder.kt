package binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alarm.UserSession
import app.binding.ItemAvatarBorderGridBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.AvatarBorderResult

/**
 * One cell of the avatar border grid: the user's avatar in the border, its name, a lock while it
 * is not unlocked and the in-use mark. The row with typeId "-1" is the bare avatar (img, no
 * border). A tap goes to onItemClick with the item and its position.
 */
class DetailsItemBinder :
    ViewBindingItemBinder<AvatarBorderResult.DetailsData, ItemAvatarBorderGridBinding>() {

    var onItemClick: ((AvatarBorderResult.DetailsData, Int) -> Unit)?
        get() = itemClickListener
        set(value) { itemClickListener = value }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAvatarBorderGridBinding =
        ItemAvatarBorderGridBinding.inflate(inflater, parent, false)

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ItemAvatarBorderGridBinding,
        item: AvatarBorderResult.DetailsData
    ) {
        val isAvatar = item.typeId == "-1"
        binding.avatarView.loadAvatar(if (isAvatar) item.img else UserSession.getCurrentUser()?.headimgurl, 0, 0)
        binding.avatarView.setBorderUrl(if (isAvatar) null else item.materialData)
        binding.tvName.text = if (isAvatar) "未佩戴" else item.name
        binding.ivLock.visibility = if (!isAvatar && item.isUnlock != true) View.VISIBLE else View.GONE
        binding.tvInUse.visibility = if (item.isUse == true) View.VISIBLE else View.GONE
    }
}
