/*
 * Binds one privilege card of a list. The layout is inflated once per view holder, and each bind
 * fills the picture, name and description from the item.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PrivilegeDetailItemBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PrivilegeDataResult

/** One card of the privilege detail dialog: the privilege's picture, name and description. */
class PrivilegeDetailItemBinder : ViewBindingItemBinder<PrivilegeDataResult.DetailsData, PrivilegeDetailItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PrivilegeDetailItemBinding =
        PrivilegeDetailItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: BindingViewHolder, binding: PrivilegeDetailItemBinding, item: PrivilegeDataResult.DetailsData) {
        // The title picture is used when present; the plain picture is used only when titlePicture
        // is null.
        binding.ivPicture.load(item.titlePicture ?: item.picture)
        // A null name or description shows as empty text rather than the word "null".
        binding.tvName.text = item.name.orEmpty()
        binding.tvDesc.text = item.describe.orEmpty()
    }
}
