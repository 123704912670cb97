/*
 * Turns a PaperBlackListResult.DetailData entry into a list row with an avatar, a nickname and a
 * remove button, and passes remove taps to an optional callback. inflateBinding builds each row's
 * binding once per view holder. onBindViewHolder then fills that binding for every item it shows
 * and sets the click handler again.
 */
package com.solnevik.sleep.pages.black

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PaperBlackListResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ItemBlackListBinding
import app.ui.base.BindingViewHolder
import app.touch.ImageLoadHelper
import app.util.ViewUtils

class BlackListItemBinder : ViewBindingItemBinder<PaperBlackListResult.DetailData, androidx.viewbinding.ViewBinding>() {

    /**
     * Called with the tapped item and its adapter position when the remove button is pressed;
     * while it is null, taps do nothing.
     */
    var removeListener: ((PaperBlackListResult.DetailData, Int) -> Unit)? =
        null

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val root = layoutInflater.inflate(R.layout.item_black_list, parent, false)
        // Id of the view that is reported if it is missing from the layout
        var missingId = R.id.btnRemove
        // The lookups run in order and missingId is moved ahead before each one, so a failure
        // names the first absent view; for example, if btnRemove and ivAvatar exist but tvNickName
        // does not, the error reports tvNickName.
        val btnRemove = ViewBindings.findChildViewById<XLTextView>(root, R.id.btnRemove)
        if (btnRemove != null) {
            missingId = R.id.ivAvatar
            val ivAvatar = ViewBindings.findChildViewById<ImageView>(root, R.id.ivAvatar)
            if (ivAvatar != null) {
                missingId = R.id.tvNickName
                val tvNickName = ViewBindings.findChildViewById<XLTextView>(root, R.id.tvNickName)
                if (tvNickName != null) {
                    return ItemBlackListBinding(root as ConstraintLayout, btnRemove, ivAvatar, tvNickName)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: PaperBlackListResult.DetailData) {
        binding as ItemBlackListBinding
        item as PaperBlackListResult.DetailData
        ImageLoadHelper.loadImage(binding.ivAvatar, item.headimgurl)
        binding.tvNickName.text = item.nickName
        ViewUtils.setClickListener(binding.btnRemove) {
            // The position is read when the tap happens, not at bind time, so it gives the row's
            // current place after earlier rows have moved.
            removeListener?.invoke(item, holder.adapterPosition)
        }
    }
}
