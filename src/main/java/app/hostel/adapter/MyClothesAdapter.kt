/*
 * Binds wardrobe items to a row showing picture, name, gender and VIP badges, an in-use marker and
 * either an owned label or a price. inflateBinding looks up eleven required children by id in a
 * fixed order, setting missingId before each lookup so the first absent one is named in the thrown
 * NullPointerException. bindItem sets each visibility it controls in both branches, which matters
 * because rows are reused: a row that showed a locked item must not keep its price row when bound
 * to an unlocked one.
 */
package app.hostel.adapter

import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MyClothesItemBinding
import app.ui.base.BindingViewHolder
import app.util.gone
import app.util.visible
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.textview.MWTextView

class MyClothesAdapter :
    ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, MyClothesItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MyClothesItemBinding {
        val view = inflater.inflate(2131493319, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = 2131296858
        // Kept in the binding so bindItem can swap its background.
        val itemContainer = ViewBindings.findChildViewById(view, 2131296858) as ConstraintLayout?
        if (itemContainer != null) {
            missingId = 2131296965
            val ivGender = ViewBindings.findChildViewById(view, 2131296965) as ImageView?
            if (ivGender != null) {
                missingId = 2131296995
                val ivItem = ViewBindings.findChildViewById(view, 2131296995) as ImageView?
                if (ivItem != null) {
                    missingId = 2131297043
                    val ivPriceType = ViewBindings.findChildViewById(view, 2131297043) as ImageView?
                    if (ivPriceType != null) {
                        missingId = 2131297120
                        val ivVip = ViewBindings.findChildViewById(view, 2131297120) as ImageView?
                        if (ivVip != null) {
                            missingId = 2131297813
                            val tvName = ViewBindings.findChildViewById(view, 2131297813) as MWTextView?
                            if (tvName != null) {
                                missingId = 2131297876
                                val tvOwned = ViewBindings.findChildViewById(view, 2131297876) as MWTextView?
                                if (tvOwned != null) {
                                    missingId = 2131297893
                                    val tvPrice = ViewBindings.findChildViewById(view, 2131297893) as MWTextView?
                                    if (tvPrice != null) {
                                        missingId = 2131298119
                                        // Looked up as a plain View, since bindItem only changes
                                        // its visibility.
                                        val viewIsUes = ViewBindings.findChildViewById<android.view.View>(view, 2131298119)
                                        if (viewIsUes != null) {
                                            missingId = 2131298126
                                            // Must exist but is not stored in the binding.
                                            if (ViewBindings.findChildViewById<android.view.View>(view, 2131298126) != null) {
                                                missingId = 2131298161
                                                val viewPrice = ViewBindings.findChildViewById(view, 2131298161) as LinearLayoutCompat?
                                                if (viewPrice != null) {
                                                    // The root must be a ConstraintLayout, or this cast
                                                    // throws ClassCastException.
                                                    return MyClothesItemBinding(
                                                        view as ConstraintLayout, itemContainer, ivGender, ivItem,
                                                        ivPriceType, ivVip, tvName, tvOwned, tvPrice, viewIsUes,
                                                        viewPrice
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindItem(
        holder: BindingViewHolder,
        binding: MyClothesItemBinding,
        item: MyClothesResult.TypeData.DetailsData
    ) {
        // The item image comes from materialData, loaded asynchronously by Coil.
        binding.ivItem.load(item.materialData)

        // In use, the marker shows and the background is cleared, since resource 0 removes it;
        // otherwise the marker hides and the drawable background is set.
        if (item.isUse) {
            binding.viewIsUes.visible()
            binding.itemContainer.setBackgroundResource(0)
        } else {
            binding.viewIsUes.gone()
            binding.itemContainer.setBackgroundResource(R.drawable.shape_c100_cfffff_s3_cFFD04B)
        }

        // Price text and icon are only written for locked items; an unlocked row may keep stale
        // values, but its price row is hidden so they never show.
        if (item.isUnlock) {
            binding.tvOwned.visible()
            binding.viewPrice.gone()
        } else {
            binding.tvOwned.gone()
            binding.viewPrice.visible()
            binding.tvPrice.text = item.price.toString()
            // payType 1 selects the diamond icon; any other value selects coins.
            val img = if (item.payType == 1) {
                R.drawable.icon_diamond
            } else {
                R.drawable.icon_coins
            }
            binding.ivPriceType.setImageResource(img)
        }
        binding.tvName.text = item.name


        binding.ivVip.apply {
            // The VIP badge shows only when isVipItems is true.
            visibility = if (item.isVipItems) View.VISIBLE else View.GONE
        }
        // Maps sex 0 to both_clothes, 1 to boy_clothes and 2 to girl_clothes; any other value,
        // e.g. 3, gives 0, which clears the image.
        val genderESRC = when (item.sex) {
            0 -> R.drawable.both_clothes
            1 -> R.drawable.boy_clothes
            2 -> R.drawable.girl_clothes
            else -> 0
        }
        binding.ivGender.setImageResource(genderESRC)

    }
}
