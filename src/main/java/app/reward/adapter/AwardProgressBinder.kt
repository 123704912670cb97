/*
 * Binds a RewardResult.Reward into a row with its picture, a progress bar of num out of maxNum,
 * and matching text.
 */
package app.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.AwardProgressBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult

class AwardProgressBinder : ViewBindingItemBinder<Any, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return AwardProgressBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
        binding as AwardProgressBinding
        // Items are typed Any, but anything other than a Reward throws here.
        item as RewardResult.Reward
        binding.ivAward.load(item.picture)
        // A null maxNum gives the bar a maximum of 0.
        binding.progressBar.maxValue = item.maxNum?.toFloat() ?: 0f
        binding.progressBar.progressValue = item.num.toFloat()
        // For num 3 and maxNum 10 the label reads 3/10.
        binding.tvProgress.text = "%s/%s".format(item.num,item.maxNum)
    }
}
