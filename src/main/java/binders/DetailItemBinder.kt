package binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StoreDetailItemBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MallDetailResult

/**
 * A store item row: picture, name, price (yuan for payType 3, else the coin price and the count
 * owned against the maximum) and the VIP discount tag on VIP items. onCreate gets each new row's
 * binding; onBind gets the item and its position when the row is tapped.
 */
class DetailItemBinder : ViewBindingItemBinder<MallDetailResult.DetailsData, StoreDetailItemBinding>() {

    var onBind: ((MallDetailResult.DetailsData, Int) -> Unit)? = null

    var onCreate: ((StoreDetailItemBinding) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): StoreDetailItemBinding =
        StoreDetailItemBinding.inflate(inflater, parent, false).also { onCreate?.invoke(it) }

    override fun bind(holder: BindingViewHolder, binding: StoreDetailItemBinding, item: MallDetailResult.DetailsData) {
        binding.ivItem.load(item.picture)
        binding.tvName.text = item.name
        binding.tvPrice.text = if (item.payTypeIsRMB) {
            "¥%s".format(item.priceData.price)
        } else {
            "%d (%d/%d)".format(item.price, item.payNum, item.maxNum)
        }
        binding.vipDiscountText.visibility = if (item.isVipItems) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            onBind?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
