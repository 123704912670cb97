/*
 * Shows one clothing detail item as a list row and lets the user change its quantity.
 * inflateBinding looks up each required child view of the inflated row and builds the binding from
 * them. onBindViewHolder fills those views from the item and wires the plus and minus controls.
 * These controls change buyNum on the item object itself, then call onQuantityChanged so the owner
 * can recompute totals from the same items.
 */
package com.solnevik.sleep.pages.hostel.binders

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.textview.MWTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.CashierDeskItemBinding
import extensions.setOnClick
import app.ui.base.BindingViewHolder
import me.simple.ui.ImageCheckBox

class RoomStyleCashierDeskItemBinder : ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, CashierDeskItemBinding>() {

    /**
     * Read at click time, so it can be set at any point before a click; while it is null, a
     * quantity change only updates the row's count text.
     */
    var onQuantityChanged: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CashierDeskItemBinding {
        // attachToRoot is false, so the caller's parent does not adopt the view here; the list
        // attaches the row itself.
        val view = inflater.inflate(2131493397, parent, false)
        // Each required child is looked up in turn; the first missing one is reported by its ID
        var missingId = 2131296276
        if (ViewBindings.findChildViewById(view, 2131296276) as ConstraintLayout? != null) {
            missingId = 2131296358
            val addWrapper = ViewBindings.findChildViewById(view, 2131296358) as FrameLayout?
            if (addWrapper != null) {
                missingId = 2131296623
                val checkBox = ViewBindings.findChildViewById(view, 2131296623) as ImageCheckBox?
                if (checkBox != null) {
                    missingId = 2131296995
                    val ivItem = ViewBindings.findChildViewById(view, 2131296995) as ImageView?
                    if (ivItem != null) {
                        missingId = 2131297043
                        val ivPayType = ViewBindings.findChildViewById(view, 2131297043) as ImageView?
                        if (ivPayType != null) {
                            missingId = 2131297120
                            val ivVip = ViewBindings.findChildViewById(view, 2131297120) as ImageView?
                            if (ivVip != null) {
                                missingId = 2131297214
                                val minusWrapper = ViewBindings.findChildViewById(view, 2131297214) as FrameLayout?
                                if (minusWrapper != null) {
                                    missingId = 2131297813
                                    val tvName = ViewBindings.findChildViewById(view, 2131297813) as XLTextView?
                                    if (tvName != null) {
                                        missingId = 2131297868
                                        val tvCount = ViewBindings.findChildViewById(view, 2131297868) as XLTextView?
                                        if (tvCount != null) {
                                            missingId = 2131297893
                                            val tvPrice = ViewBindings.findChildViewById(view, 2131297893) as MWTextView?
                                            if (tvPrice != null) {
                                                // This is reached only when all nine children were
                                                // found. The root is cast to ConstraintLayout, which
                                                // throws ClassCastException if it is another type.
                                                return CashierDeskItemBinding(
                                                    view as ConstraintLayout, addWrapper, checkBox, ivItem, ivPayType,
                                                    ivVip, minusWrapper, tvName, tvCount, tvPrice
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into a readable name for the message; it throws its
        // own exception if the ID matches no resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: CashierDeskItemBinding, item: MyClothesResult.TypeData.DetailsData) {
        binding.ivItem.apply {
            // The picture is loaded through coil's load extension rather than set directly.
            load(item.picture)
        }

        binding.tvName.apply {
            text = item.name ?: ""
        }

        binding.ivPayType.apply {
            // A payType of exactly 1 selects the token icon; any other value selects the coin
            // icon.
            setImageResource(if (item.payType == 1) R.mipmap.big_token else R.mipmap.big_coin)
        }

        binding.tvPrice.apply {
            // A null price shows "0"; otherwise the price is converted with toInt before display.
            text = item.price?.toInt()?.toString() ?: "0"
        }

        binding.checkBox.apply {
            // This only reflects isUse. No listener is set on the checkbox here, so tapping it
            // does not write back to the item.
            isChecked = item.isUse
        }

        binding.ivVip.apply {
            // GONE rather than INVISIBLE also removes the badge's space from the layout.
            visibility = if (item.isVipItems) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        binding.tvCount.apply {
            text = item.buyNum.toString()
        }

        // The click handler captures the item bound now and changes it in place, so anyone holding
        // the same object sees the new buyNum.
        binding.addWrapper.setOnClick {
            // The upper cap is 99: from 98 a click gives 99, and further clicks change nothing and
            // do not fire the callback.
            if (item.buyNum < 99) {
                item.buyNum++
                binding.tvCount.text = item.buyNum.toString()
                onQuantityChanged?.invoke()
            }
        }

        binding.minusWrapper.setOnClick {
            // The floor is 1, so this row cannot reduce an item to zero; a click at 1 is ignored
            // without a callback.
            if (item.buyNum > 1) {
                item.buyNum--
                binding.tvCount.text = item.buyNum.toString()
                onQuantityChanged?.invoke()
            }
        }
    }
}
