/*
 * Binds shop entries to a card with a picture, lock overlay, price icon, name and price text.
 * inflateBinding checks six child views in order, throws with the first missing one's resource
 * name, and keeps five of them in the binding. onBindViewBinding loads the picture with Glide and
 * switches the card between its unlocked and locked forms based on isUnlock.
 */
package dormitory.item

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShopItemBinding
import app.ui.base.BindingViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ShopDataResult
import com.solnevik.sleep.widgets.textview.XLTextView

class ShopItemAdapter : ViewBindingItemBinder<ShopDataResult.DetailsData.TypeData, ShopItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ShopItemBinding {
        val view = inflater.inflate(2131493296, parent, false)
        // id of the view looked up last, reported when it is missing
        var missingId = 2131296884
        // required view that the binding does not keep
        if (ViewBindings.findChildViewById<ImageView>(view, 2131296884) != null) {
            missingId = 2131296995
            val ivItem = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
            if (ivItem != null) {
                missingId = 2131297010
                val ivLock = ViewBindings.findChildViewById<ImageView>(view, 2131297010)
                if (ivLock != null) {
                    missingId = 2131297117
                    val lockIcon = ViewBindings.findChildViewById<ImageView>(view, 2131297117)
                    if (lockIcon != null) {
                        missingId = 2131297851
                        val nameText = ViewBindings.findChildViewById<XLTextView>(view, 2131297851)
                        if (nameText != null) {
                            missingId = 2131297979
                            val priceText = ViewBindings.findChildViewById<XLTextView>(view, 2131297979)
                            if (priceText != null) {
                                return ShopItemBinding(
                                    view as ConstraintLayout, ivItem, ivLock, lockIcon, nameText, priceText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewBinding(
        holder: BindingViewHolder,
        binding: ShopItemBinding,
        item: ShopDataResult.DetailsData.TypeData,
    ) {
        val picture = item.picture
        // A null or empty picture skips loading, so a recycled row keeps whatever image it last
        // showed.
        if (!picture.isNullOrEmpty()) {
            val reqManager = Glide.with(binding.ivItem.context)
            // A URL ending in .gif loads as an animated GIF, and any other, such as one ending in
            // .png, is decoded as a static bitmap. The check is case-sensitive, so .GIF takes the
            // bitmap path.
            val request: RequestBuilder<*> = if (picture.endsWith(".gif")) {
                reqManager.asGif()
            } else {
                reqManager.asBitmap()
            }
            request.load(picture).into(binding.ivItem)
        }
        binding.nameText.text=item.name ?: ""
        // The overlay is visible only when isUnlock equals false and gone otherwise; the single
        // assignment covers both states, so recycled rows never keep a stale one.
        binding.ivLock.visibility= if (item.isUnlock == false) View.VISIBLE else View.GONE
        // Unlocked items show the price icon and the price converted to an integer, with a missing
        // price shown as 0. Otherwise the row shows the level icon and LV followed by unlockLevel,
        // so level 5 reads LV5.
        if (item.isUnlock==true){
            binding.lockIcon.setImageResource(R.drawable.icon_42)
            binding.priceText.text=(item.price ?: 0).toInt().toString()
        }else{
            binding.lockIcon.setImageResource(R.drawable.button_40)
            binding.priceText.text=String.format("LV%s", item.unlockLevel)
        }
    }
}
