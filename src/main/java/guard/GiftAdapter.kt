/*
 * Binds one gift entry into the same detail-page row layout used for cat food, filling the
 * picture, VIP badge, description, name and count from the item.
 */
package guard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.GuardDataResult
import app.binding.DetailPageBinding

class GiftAdapter : ViewBindingItemBinder<GuardDataResult.Gift, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        DetailPageBinding.inflate(inflater, parent)

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: GuardDataResult.Gift) {
        // The binding must come from DetailPageBinding, or this cast throws ClassCastException.
        binding as DetailPageBinding
        item as GuardDataResult.Gift
        binding.ivItem.load(item.picture)
        binding.ivVip.isVisible = item.isVipItems
        binding.tvDesc.text = item.describe
        binding.subtitleText.text = item.name
        // A num of 12 shows as "12", and the count view is made visible on each bind rather than
        // left to the layout's default.
        binding.tvNum.text = item.num.toString()
        binding.tvNum.isVisible = true
    }
}
