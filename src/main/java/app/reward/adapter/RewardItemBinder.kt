/*
 * Shows a RewardResult.Reward as its picture plus its count with a plus sign, in the icon-label
 * layout.
 */
package app.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.IconLabelBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RewardResult

class RewardItemBinder  : ViewBindingItemBinder<Any, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return IconLabelBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
        binding as IconLabelBinding
        // The binder accepts Any, so an item that is not a Reward fails with ClassCastException.
        item as RewardResult.Reward
        binding.ivItem.load(item.picture)
        // A num of 5 shows as +5.
        binding.tvName.text = "+${item.num}"
    }
}
