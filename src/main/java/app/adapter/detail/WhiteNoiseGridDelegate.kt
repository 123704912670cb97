/*
 * Renders one white-noise entry as a grid cell. The binder inflates WhiteNoiseDetailItemBinding
 * per row, then bindItem fills in the picture, name and VIP badge from a
 * WhiteNoiseResult.DetailsData.
 */
package app.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WhiteNoiseDetailItemBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult

/**
 * 白噪音项代理
 */
class WhiteNoiseGridDelegate : ViewBindingItemBinder<WhiteNoiseResult.DetailsData, WhiteNoiseDetailItemBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = WhiteNoiseDetailItemBinding.inflate(inflater, parent, false)

    override fun bindItem(
        holder: BindingViewHolder,
        binding: WhiteNoiseDetailItemBinding,
        item: WhiteNoiseResult.DetailsData
    ) {
        val createResult = item as WhiteNoiseResult.DetailsData
        // Coil's load fetches listPicture asynchronously into ivItem.
        binding.ivItem.load(createResult.listPicture)
        binding.tvName.text = createResult.name
        // Both branches are set because recycled rows would otherwise keep the badge state of an
        // earlier item. GONE, unlike INVISIBLE, also frees the badge's space.
        binding.ivVip.visibility = if (createResult.isVip) View.VISIBLE else View.GONE
    }
}
