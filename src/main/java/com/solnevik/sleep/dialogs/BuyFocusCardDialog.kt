/*
 * Lets the user pick one price from the FocusCardInfoResult passed in the arguments under "data",
 * shown in a three-column grid. onViewCreated copies its prices into the list behind the adapter,
 * clears every selection flag and marks the first price. Tapping an item moves the single
 * selection there and redraws the grid. The use button hands the selected price to onItemSelected,
 * which the caller must set beforehand, and then closes the dialog. If the callback is unset, the
 * button only closes the dialog.
 */
package com.solnevik.sleep.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import databinding.BuyFocusCardBinding
import app.adapter.PriceItemDelegate
import clicks.onViewClick
class BuyFocusCardDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {
    /**
     * Read once on first use; with no arguments or no "data" entry it is null and the grid stays
     * empty.
     */
    private val data by lazy {
        arguments?.getParcelable<FocusCardInfoResult>("data")
    }
    /**
     * The adapter holds this same list, so changing it and then notifying the adapter updates the
     * grid.
     */
    private val priceItems = arrayListOf<FocusCardInfoResult.PriceData>()
    private val adapter = MultiTypeAdapter(priceItems)
    var onItemSelected: ((FocusCardInfoResult.PriceData) -> Unit)? = null

    companion object {}

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return BuyFocusCardBinding.inflate(inflater, group, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        data?.let {
            priceItems.addAll(it.priceData)
            // Flags are cleared because the parcelled prices may arrive already marked; for prices
            // [a, b, c] only a ends up selected.
            priceItems.forEach { price ->
                price.isSelect = false
            }
            // The first price is the default choice, when there is one.
            priceItems.firstOrNull()?.isSelect = true
        }
        // Single selection: tapping b when a is selected clears a, marks b and redraws the whole
        // list.
        adapter.register(FocusCardInfoResult.PriceData::class.java, PriceItemDelegate().also { delegate ->
            delegate.itemClickListener = { item, _ ->
                priceItems.forEach { price ->
                    price.isSelect = false
                }
                item.isSelect = true
                adapter.notifyDataSetChanged()
            }
        })
        with(binding as BuyFocusCardBinding) {
            recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
            recyclerView.adapter = adapter
            ivClose.onViewClick {
                // Dismissing with state loss allowed avoids the exception a normal dismiss throws
                // once the fragment's state has been saved.
                dismissAllowingStateLoss()
            }
            btnUse.onViewClick {
                // An empty price list has nothing to select, so the dialog just closes.
                priceItems.firstOrNull { it.isSelect }?.let { onItemSelected?.invoke(it) }
                dismissAllowingStateLoss()
            }
        }
    }
}
