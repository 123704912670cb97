/*
 * Binds a selectable white-noise item to a cell showing its name, picture, a check mark when
 * selected and a VIP badge. A click passes the item and its holder to the constructor callback.
 * isSelected is read only while binding, so a changed selection appears only after the cell is
 * rebound.
 */
package com.solnevik.sleep.pages.music.binders

import com.solnevik.sleep.base.ViewBindingHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import databinding.OptionalBinding
import extensions.hide
import ext.setSafeClick
import extensions.show
class OptionalItemBinder( val onItemClick:(item:WhiteNoiseResult.DetailsData, holder:VH)->Unit ) :ItemViewBinder<WhiteNoiseResult.DetailsData, OptionalItemBinder.VH>(){


    /**
     * An inner class, so each holder keeps a reference to the binder that created it.
     */
    inner class VH(binding: OptionalBinding) : ViewBindingHolder<OptionalBinding>(binding)

    override fun onBindViewHolder(holder: VH, item: WhiteNoiseResult.DetailsData) {
        holder.binding.apply {
            name.text = item.name
            ivItem.load(item.picture)
            if (item.isSelected){
                ivChecked.show()
            }else{
                ivChecked.hide()
            }
            ivVip.isVisible = item.isVip
            // The listener is replaced on every bind, so a recycled cell reports the item it now
            // shows.
            holder.itemView.setSafeClick {
                onItemClick(item, holder)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val itemBinding = OptionalBinding.inflate(inflater,parent,false)
        return VH(itemBinding)
    }
}
