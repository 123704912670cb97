/*
 * Binds clothing detail items to a row showing picture, name, price and ownership. inflateBinding
 * inflates the row and looks up each required child by id in a fixed order, setting missingId
 * before each lookup so the first absent view is named in the thrown NullPointerException.
 * bindItem then fills that binding: bought items show the owned label and a normal picture, while
 * unbought items show a grayed picture and the price with its currency icon.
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
import app.binding.ClothesOwnedItemBinding
import app.ui.base.BindingViewHolder
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.GrayImageView
import com.solnevik.sleep.widgets.textview.XLTextView

class ClothesOwnedAdapter :
    ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, ClothesOwnedItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ClothesOwnedItemBinding {
        // attachToRoot is false, so parent only supplies layout params and the list attaches the
        // row itself.
        val view = inflater.inflate(2131493398, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = 2131296852
        // This container must exist, but only its presence is checked and the binding does not
        // keep it.
        if ((ViewBindings.findChildViewById(view, 2131296852) as ConstraintLayout?) != null) {
            missingId = 2131296995
            val ivItem = ViewBindings.findChildViewById(view, 2131296995) as GrayImageView?
            if (ivItem != null) {
                missingId = 2131297043
                val ivPriceType = ViewBindings.findChildViewById(view, 2131297043) as ImageView?
                if (ivPriceType != null) {
                    missingId = 2131297316
                    val priceWrapper = ViewBindings.findChildViewById(view, 2131297316) as LinearLayoutCompat?
                    if (priceWrapper != null) {
                        missingId = 2131297812
                        val tvIsOwn = ViewBindings.findChildViewById(view, 2131297812) as XLTextView?
                        if (tvIsOwn != null) {
                            missingId = 2131297813
                            val tvName = ViewBindings.findChildViewById(view, 2131297813) as XLTextView?
                            if (tvName != null) {
                                missingId = 2131297893
                                val tvPrice = ViewBindings.findChildViewById(view, 2131297893) as XLTextView?
                                if (tvPrice != null) {
                                    // The root itself must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return ClothesOwnedItemBinding(
                                        view as ConstraintLayout, ivItem, ivPriceType, priceWrapper,
                                        tvIsOwn, tvName, tvPrice
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup failed, because each step assigns it before
        // searching.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ClothesOwnedItemBinding,
        item: MyClothesResult.TypeData.DetailsData
    ) {
        val grayImageView = binding.ivItem
        // Coil loads the picture asynchronously, so the image may appear after this method
        // returns.
        grayImageView.load(item.picture)
        binding.tvName.text = item.name
        // The owned label and the price row are mutually exclusive: isBought shows exactly one of
        // them.
        binding.tvIsOwn.apply { visibility = if (item.isBought) View.VISIBLE else View.GONE }
        binding.priceWrapper.apply { visibility = if (item.isBought) View.GONE else View.VISIBLE }
        grayImageView.setGray(!item.isBought)
        binding.tvPrice.text = item.price.toString()
        // Only payType 1 uses the diamond icon; every other value, such as 0 or 2, falls back to
        // coins.
        if (item.payType == 1) {
            binding.ivPriceType.setImageResource(R.drawable.icon_diamond)
        } else {
            binding.ivPriceType.setImageResource(R.drawable.icon_coins)
        }

    }
}
