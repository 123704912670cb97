/*
 * Binds tag items into a single-text item layout and switches style on the checked flag.
 * inflateBinding creates the binding unattached, and bindItem casts it back to XlTextItemBinding,
 * so the two must stay in step.
 */
package community

import app.ui.base.BindingViewHolder
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostTagResult
import app.binding.XlTextItemBinding

/**
 * 标签的viewholder
 */
class PostTagBinder : ViewBindingItemBinder<PostTagResult.DetailsData, androidx.viewbinding.ViewBinding>() {

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: PostTagResult.DetailsData) {
        binding as XlTextItemBinding
        item as PostTagResult.DetailsData

        // Both branches set colour and background, so a recycled view never keeps the previous
        // item's checked style.
        if (item.isChecked) {
            binding.textView.setTextColor(Color.WHITE)
            binding.textView.setBackgroundResource(R.drawable.bg_tag_click)
        } else {
            binding.textView.setTextColor(Color.parseColor("#999999"))
            binding.textView.setBackgroundResource(R.drawable.bg_tag)
        }
        binding.textView.text = item.name
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return XlTextItemBinding.inflate(layoutInflater, parent, false)
    }
}
