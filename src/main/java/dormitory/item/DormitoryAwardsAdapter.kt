/*
 * Binds reward entries to a two-text card in a list: inflateBinding inflates the row layout and
 * checks each required child, and onBindViewBinding fills in the name and the probability. The row
 * whose type name matches the selected type name held in DormitoryAwardsActivity's companion is
 * styled differently, so rows must be bound again after that selection changes before the new
 * selection shows.
 */
package dormitory.item

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.XlTextPairCardBinding
import app.util.ViewUtils
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.pages.dormitory.awards.DormitoryAwardsActivity
import com.solnevik.sleep.widgets.textview.XLTextView

class DormitoryAwardsAdapter : ViewBindingItemBinder<DormitoryAwardsResult.RewardData, XlTextPairCardBinding>() {

    /**
     * Lookups run in order and stop at the first miss; missingId is advanced before each lookup so
     * the exception names the view that was absent.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): XlTextPairCardBinding {
        val view = inflater.inflate(2131493239, parent, false)
        // id of the view looked up last, reported when it is missing
        var missingId = 2131297798
        val firstText = ViewBindings.findChildViewById<XLTextView>(view, 2131297798)
        if (firstText != null) {
            missingId = 2131297895
            val secondText = ViewBindings.findChildViewById<XLTextView>(view, 2131297895)
            if (secondText != null) {
                return XlTextPairCardBinding(view as ConstraintLayout, firstText, secondText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewBinding(
        holder: BindingViewHolder,
        binding: XlTextPairCardBinding,
        item: DormitoryAwardsResult.RewardData,
    ) {
        binding.firstText.text=item.typeName
        // A null probability prints as 0, and the doubled %% yields a literal percent sign, so 12
        // becomes the fixed label followed by 12%.
        binding.secondText.text=String.format("概率%s%%", item.probability ?: 0)
        // A type name equal to the activity's selected type name gets the alternate background and the
        // ARGB text colour #FF8F97DE. All others get back_1 and #FFFE7E97.
        if (DormitoryAwardsActivity.Companion.selectedTypeName==item.typeName){
            binding.firstText.setBackgroundResource(R.drawable.back_2)
            ViewUtils.setTextColorHex(binding.secondText, "#FF8F97DE")
        }else{
            binding.firstText.setBackgroundResource(R.drawable.back_1)
            ViewUtils.setTextColorHex(binding.secondText, "#FFFE7E97")
        }
    }

}
