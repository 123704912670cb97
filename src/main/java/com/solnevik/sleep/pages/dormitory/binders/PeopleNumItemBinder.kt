/*
 * Binds one option in a people-count picker, drawing a checkbox from isChecked and the count
 * followed by "人". Tapping the row passes the item to onItemSelected. The binder never changes
 * isChecked itself; the checkbox shows whatever the item holds at bind time.
 */
package com.solnevik.sleep.pages.dormitory.binders

import app.ui.base.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PeopleNumData
import databinding.PeopleNumItemBinding
import ext.onItemClick

class PeopleNumItemBinder : ViewBindingItemBinder<PeopleNumData, PeopleNumItemBinding>() {

    var onItemSelected: ((PeopleNumData) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PeopleNumItemBinding {
        return PeopleNumItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: PeopleNumItemBinding,
        item: PeopleNumData
    ) {
        binding.apply {
            checkBox.isChecked = item.isChecked
            // The click is taken on viewItem, the whole row, rather than on the checkbox.
            viewItem.onItemClick {
                onItemSelected?.invoke(item)
            }
            // A num of 4 is shown as "4人".
            tvNum.text = "%s人".format(item.num)
        }
    }

}
