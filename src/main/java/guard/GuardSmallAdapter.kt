/*
 * Shows a guard in compact form in the shared detail-page row. It sets the image, a level or
 * locked label with its own text color, the name, and a background chosen by whether the guard is
 * in use.
 */
package guard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.GuardDataResult
import app.binding.DetailPageBinding
import colors.setTextColorHex
class GuardSmallAdapter : ViewBindingItemBinder<GuardDataResult.GuardData, androidx.viewbinding.ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        DetailPageBinding.inflate(inflater, parent)

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: GuardDataResult.GuardData) {
        binding as DetailPageBinding
        item as GuardDataResult.GuardData
        binding.ivItem.load(item.picture)
        // Unlocked level 3 shows "Lv.3" in one color. A locked guard shows a fixed label in gray
        // instead of its level.
        if (item.isUnlock) {
            binding.tvDesc.text = "Lv.${item.level}"
            binding.tvDesc.setTextColorHex("#F49896")
        } else {
            binding.tvDesc.text = "未获得"
            binding.tvDesc.setTextColorHex("#999999")
        }

        binding.subtitleText.text = item.name
        // The background is set from isUse on every bind, so a recycled row never keeps the
        // previous item's background.
        binding.content.setBackgroundResource(
            if (item.isUse) {
                R.drawable.shape_white_bg_7
            } else {
                R.drawable.shap_f3f3f3_bg_7
            }
        )
    }
}
