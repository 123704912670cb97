/*
 * Binds a clothing detail item into a selectable list row for a ViewBindingItemBinder-based
 * adapter. createBinding inflates the row and fetches the required child views in order, failing
 * on the first one missing. bindData then loads the image, name, pay icon, price, check state and
 * VIP badge from the item.
 */
package app.clothes

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.e_2
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.textview.MWTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ItemClothesBinding
import coil.load
import me.simple.ui.ImageCheckBox
import app.ui.base.BindingViewHolder

class ClothesItemDelegate : ViewBindingItemBinder<MyClothesResult.TypeData.DetailsData, ItemClothesBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemClothesBinding {
        val view = inflater.inflate(2131493247, parent, false)
        // id tracks the current lookup, so the thrown message names the view that was not found.
        var id = 2131296623
        val checkBox = ViewBindings.findChildViewById(view, 2131296623) as ImageCheckBox?
        if (checkBox != null) {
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
                            id = 2131297868
                            // This view must exist for the row to bind, yet the binding does not
                            // keep it.
                            if ((ViewBindings.findChildViewById(view, 2131297868) as MWTextView?) != null) {
                                id = 2131297893
                                val tvGoldPrice = ViewBindings.findChildViewById(view, 2131297893) as MWTextView?
                                if (tvGoldPrice != null) {
                                    return ItemClothesBinding(
                                        view as ConstraintLayout, checkBox, ivItem, itemPayTypeImg,
                                        ivVip, tvName, tvGoldPrice
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindData(holder: BindingViewHolder, binding: ItemClothesBinding, item: MyClothesResult.TypeData.DetailsData) {
        val ivItem = binding.ivItem
        val materialData = item.materialData
        // The image comes from materialData here, not from picture as in the grid cell.
        ivItem.load(materialData)
        binding.tvName.text = item.name ?: ""
        // payType 1 shows the coin icon; any other value shows the gold icon.
        binding.itemPayTypeImg.setImageResource(if (item.payType == 1) R.drawable.icon_coins else R.drawable.icon_new_gold )
        // A null price becomes 0, and toInt truncates toward zero if the price is fractional, so
        // 12.9 shows as 12.
        binding.tvGoldPrice.text = (item.price ?: 0).toInt().toString()
        // The checkbox mirrors isUse, so the item in use appears checked.
        binding.checkBox.isChecked = item.isUse
        // isVipItems is compared to true, so null hides the VIP badge.
        binding.ivVip.isVisible = item.isVipItems == true
    }
}
