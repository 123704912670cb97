/*
 * Binds inventory entries to a card with an image, name, count badge and expiry line.
 * inflateBinding checks four required children in order and reports the first missing one by
 * resource name. onBindViewBinding sets each view's state from the item: the background from the
 * in-use flag, the badge from the count and goods type, and the expiry line from its own fields.
 */
package dormitory.item

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PackageDataItemBinding
import app.ui.base.BindingViewHolder
import app.util.hide
import app.util.show
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.SuperImageView

class PackageDataAdapter : ViewBindingItemBinder<PackageDataResult.DetailsData, PackageDataItemBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PackageDataItemBinding {
        val view = inflater.inflate(2131493294, parent, false)
        // id of the view looked up last, reported when it is missing
        var missingId = 2131296884
        val ivItem = ViewBindings.findChildViewById<SuperImageView>(view, 2131296884)
        if (ivItem != null) {
            missingId = 2131297851
            val tvName = ViewBindings.findChildViewById<TextView>(view, 2131297851)
            if (tvName != null) {
                missingId = 2131297868
                val tvNum = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297868)
                if (tvNum != null) {
                    missingId = 2131297988
                    val tvValidity = ViewBindings.findChildViewById<TextView>(view, 2131297988)
                    if (tvValidity != null) {
                        return PackageDataItemBinding(view as ConstraintLayout, ivItem, tvName, tvNum, tvValidity)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewBinding(
        holder: BindingViewHolder,
        binding: PackageDataItemBinding,
        item: PackageDataResult.DetailsData,
    ) {
        binding.ivItem.loadUrl(item.picture)
        // The name is wrapped in middle dots; String.format renders a null name as the text null.
        binding.tvName.text=String.format("·%s·", item.name)
        if (item.isUse==true){
            binding.ivItem.setBackgroundResource(R.drawable.bag_7)
        }else{
            binding.ivItem.setBackgroundResource(R.drawable.bag_5)
        }
        // A missing count is taken as 0, which hides the badge. Counts above 99 are capped, so 150
        // shows 99+ and 42 shows 42.
        val type: Int = (item.num ?: 0).toInt()
        if (type==0){
            binding.tvNum.hide()
        }else{
            binding.tvNum.show()
            binding.tvNum.text=if (type>99) String.format("%s+",99) else type.toString()
        }
        // This runs after the count logic, so types 501 and 601 hide the badge whatever the count.
        // A missing type defaults to 401, which keeps it.
        val goodsType = (item.type ?: 401L).toLong()
        if (goodsType == 501L || goodsType == 601L){
            binding.tvNum.hide()
        }
        // The expiry line is shown only when overdueTime is non-empty and overdueType is not 0.
        if (item.overdueTime.isNullOrEmpty() || item.overdueType ==0){
            binding.tvValidity.hide()
        }else{
            // Any exception while showing the line goes to NetHelper.handleError with true instead
            // of escaping the bind call.
            kotlin.runCatching {
                binding.tvValidity.show()
                binding.tvValidity.text= "有效期" + item.overdueTime
            }.onFailure {
                NetHelper.handleError(it, true)
            }
        }
    }
}
