/*
 * Binds one clothing detail item into a grid cell for a list adapter built on
 * ViewBindingItemBinder. createBinding inflates the cell layout and looks up each required child
 * view in turn, stopping at the first one missing. bindData then fills those views from the item:
 * it chooses between an owned label and a price row, and picks the sex and pay-type icons.
 */
package app.clothes

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.InlineHelpers
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ItemClothesGridBinding
import coil.load
import app.ui.base.BindingViewHolder
import extensions.toGone
import util.toShow

class ClothesGridDelegate : ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, ItemClothesGridBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemClothesGridBinding {
        val view = inflater.inflate(2131493303, parent, false)
        // id always holds the view currently being looked up, so the error below can name the
        // first missing view by its resource name.
        var id = 2131296858
        val layoutItem = ViewBindings.findChildViewById(view, 2131296858) as ConstraintLayout?
        if (layoutItem != null) {
            id = 2131296965
            val imageSex = ViewBindings.findChildViewById(view, 2131296965) as ImageView?
            if (imageSex != null) {
                id = 2131296995
                val ivItem = ViewBindings.findChildViewById(view, 2131296995) as ImageView?
                if (ivItem != null) {
                    id = 2131297043
                    val itemPayTypeImg = ViewBindings.findChildViewById(view, 2131297043) as ImageView?
                    if (itemPayTypeImg != null) {
                        id = 2131297120
                        val ivVip = ViewBindings.findChildViewById(view, 2131297120) as ImageView?
                        if (ivVip != null) {
                            id = 2131297813
                            val tvName = ViewBindings.findChildViewById(view, 2131297813) as XLTextView?
                            if (tvName != null) {
                                id = 2131297876
                                val tvOwned = ViewBindings.findChildViewById(view, 2131297876) as XLTextView?
                                if (tvOwned != null) {
                                    id = 2131297893
                                    val tvGoldPrice = ViewBindings.findChildViewById(view, 2131297893) as XLTextView?
                                    if (tvGoldPrice != null) {
                                        id = 2131298119
                                        val viewIsUes = ViewBindings.findChildViewById(view, 2131298119) as View?
                                        if (viewIsUes != null) {
                                            id = 2131298126
                                            // This view must be present for the layout to be
                                            // accepted, but the binding does not receive it.
                                            if ((ViewBindings.findChildViewById(view, 2131298126) as View?) != null) {
                                                id = 2131298161
                                                val viewPrice = ViewBindings.findChildViewById(view, 2131298161) as LinearLayoutCompat?
                                                if (viewPrice != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's top-level view must be one.
                                                    return ItemClothesGridBinding(
                                                        view as ConstraintLayout, layoutItem, imageSex, ivItem,
                                                        itemPayTypeImg, ivVip, tvName, tvOwned, tvGoldPrice,
                                                        viewIsUes, viewPrice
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
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The visibility of the in-use marker, the owned label and the price row is set on every
     * branch, so a recycled cell does not keep the previous item's state.
     */
    override fun bindData(holder: BindingViewHolder, binding: ItemClothesGridBinding, item: MyClothesResult.TypeData.DetailsData) {
        with(binding) {
            val picture = item.picture
            ivItem.load(picture)
            // The item in use shows the in-use marker and drops the cell background; other items
            // get the standard clothes background.
            if (item.isUse) {
                viewIsUes.toShow()
                layoutItem.setBackgroundResource(0)
            } else {
                viewIsUes.toGone()
                layoutItem.setBackgroundResource(R.drawable.background_clothes_item)
            }
            // With no child data, neither the owned label nor the price row shows. Otherwise, an
            // unlocked item shows the owned label and a locked one shows the price row.
            if (item.childData.isNullOrEmpty()) {
                tvOwned.toGone()
                viewPrice.toGone()
            } else {
                // isUnlock is compared to true, so null counts as locked and reaches the price
                // branch.
                if (item.isUnlock == true) {
                    tvOwned.toShow()
                    viewPrice.toGone()
                } else {
                    tvOwned.toGone()
                    viewPrice.toShow()
                    // The price is written through toString without any formatting.
                    tvGoldPrice.text = item.price.toString()
                    // payType 1 selects the coin icon; every other value, including null, selects
                    // the gold icon.
                    itemPayTypeImg.setImageResource(if (item.payType == 1) R.drawable.icon_coins else R.drawable.icon_new_gold)
                }
            }
            tvName.text = item.name
            val labelPicture = item.labelPicture
            ivVip.load(labelPicture)
            // sex 0, 1 and 2 map to the three sex icons; any other value passes resource id 0.
            imageSex.setImageResource(
                when (item.sex) {
                    0 -> {
                        R.drawable.icon_sex_n
                    }

                    1 -> {
                        R.drawable.icon_sex_m
                    }

                    2 -> {
                        R.drawable.icon_sex_w
                    }

                    else -> {
                        0
                    }
                }
            )
        }
    }
}
