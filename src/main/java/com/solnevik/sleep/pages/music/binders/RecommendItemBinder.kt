/*
 * Binds a recommended scene to a card with a name, a cover, a play/stop button and a VIP badge.
 * Only the state button is clickable. It reports the item, the holder and a fixed action code 0 to
 * onItemAction, which may be null. The button image follows item.isSelected: stop when selected,
 * play otherwise.
 */
package com.solnevik.sleep.pages.music.binders

import com.solnevik.sleep.base.ViewBindingHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import databinding.RecommendBinding
import ext.clicks

/***
 * 推荐场景的 binder
 */
class RecommendItemBinder : ItemViewBinder<WhiteNoiseResult.DetailsData,RecommendItemBinder.VH>() {

    inner class VH(binding:RecommendBinding):ViewBindingHolder<RecommendBinding>(binding)
    /**
     * The click lambda reads this property at click time, so assigning it after rows are bound
     * still takes effect.
     */
    var onItemAction:((WhiteNoiseResult.DetailsData, VH,Int)->Unit)?= null

    override fun onBindViewHolder(holder: VH, item: WhiteNoiseResult.DetailsData) {
        holder.binding.apply {
            name.text = item.name
            ivCover.load(item.picture)
            // Action code 0 is the only code this binder sends.
            ivState.clicks{
                onItemAction?.invoke(item, holder,0)
            }
            if (item.isSelected){
               ivState.apply {
                   // Any animation is cleared in both branches, so a recycled card does not keep
                   // an animation left on this view.
                   clearAnimation()
                   setImageResource(R.drawable.xl_icon_card_stop)
               }
            }else{
                ivState.apply {
                    clearAnimation()
                   setImageResource(R.drawable.xl_icon_card_play)
                }
            }
            ivVip.isVisible = item.isVip
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // attachToRoot is false because the RecyclerView adds the view when it places the holder.
        val itemBinding = RecommendBinding.inflate(inflater,parent,false)
        return VH(itemBinding)
    }

}
