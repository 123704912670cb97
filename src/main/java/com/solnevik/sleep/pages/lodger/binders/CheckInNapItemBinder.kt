/*
 * Binds a row whose String item goes unused; the only work is wiring the go-nap button to onGoNap,
 * which defaults to a no-op, so clicks before the host assigns it do nothing.
 */
package com.solnevik.sleep.pages.lodger.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PlainTextBinding
import app.ui.base.BindingViewHolder
import app.util.onSingleClick
import com.solnevik.sleep.base.ViewBindingItemBinder

class CheckInNapItemBinder : ViewBindingItemBinder<String, PlainTextBinding>() {
    var onGoNap: () -> Unit = {}
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PlainTextBinding {
        return PlainTextBinding.inflate(inflater,parent,false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: PlainTextBinding,
        item: String
    ) {
        binding.btnGoNap.onSingleClick {
            onGoNap()
        }
    }


}
