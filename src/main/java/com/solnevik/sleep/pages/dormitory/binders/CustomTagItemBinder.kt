/*
 * Binds a custom label row that shows the label's name and reports delete taps to onDeleteClick
 * with the row's position.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import app.binding.ImageXlTextBinding
import app.ui.base.BindingViewHolder
import viewext.setOnClick1

class CustomTagItemBinder : ViewBindingItemBinder<DormitoryTagResult.Label, ImageXlTextBinding>() {

    var onDeleteClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ImageXlTextBinding,
        item: DormitoryTagResult.Label,
    ) {
        binding.xlText.text = item.name
        binding.ivDel.setOnClick1 {
            // The position is read at tap time, so it stays correct after earlier rows are
            // removed. It may be NO_POSITION (-1) for a detached holder.
            onDeleteClick?.invoke(holder.bindingAdapterPosition)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ImageXlTextBinding {
        return ImageXlTextBinding.inflate(inflater, parent, false)
    }
}
