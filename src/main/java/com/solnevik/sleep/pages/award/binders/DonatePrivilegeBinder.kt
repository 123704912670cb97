/*
 * Binds a donate-privilege item into a four-column grid that shows at most eight of its detail
 * entries. Each bind builds a fresh adapter with a details delegate. That delegate's clicks go
 * through PrivilegeItemClick to itemClickListener2, so a listener set on the binder is read at
 * click time rather than captured at bind time. inflateBinding creates the row view and checks
 * that its required children exist before wrapping it in a RecyclerListBinding.
 */
package com.solnevik.sleep.pages.award.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerListBinding
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.DonatePrivilegeItem
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.widgets.textview.XLTextView
import xc.PrivilegeDetailsDelegate
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BindingViewHolder

class DonatePrivilegeBinder : ViewBindingItemBinder<DonatePrivilegeItem, ViewBinding>() {


    /**
     * Read by PrivilegeItemClick on every tap; while it is null, taps on details do nothing.
     */
    var itemClickListener2: ((PrivilegeDataResult.DetailsData) -> Unit)? = null


    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewBinding,
        item: DonatePrivilegeItem
    ) {
        binding as RecyclerListBinding
        val models = ArrayList<PrivilegeDataResult.DetailsData>()
        val details = item.detailsData
        // Caps the grid at eight entries, two full rows of four; a list of 10 shows only its first
        // 8, and a list of 3 shows all 3.
        if (details.size > 8) {
            models.addAll(details.subList(0, 8))
        } else {
            models.addAll(details)
        }
        val adapter = MultiTypeAdapter(models, 6)
        adapter.register(
            PrivilegeDataResult.DetailsData::class.java,
            PrivilegeDetailsDelegate().apply {
                this.itemClickListener = PrivilegeItemClick(this@DonatePrivilegeBinder)
            }
        )
        val layoutManager =
            GridLayoutManager(binding.list.context, 4)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
    }



    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493284, parent, false)
        // 逐个查找必需的子控件，缺失时报出对应的资源名
        var missingId = 2131297332
        // The do-while(false) runs once, and a break on the first absent child leaves missingId
        // holding that child's ID for the error below.
        missing@ do {
            val list = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@missing
            missingId = 2131297970
            // This text view is only checked for presence and is not passed to the binding.
            ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break@missing
            return RecyclerListBinding(view as ConstraintLayout, list)
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
