/*
 * Binds decoration items to a row showing picture, name, remaining count and an optional tip
 * bonus. inflateBinding resolves five required children in order, recording the id being sought so
 * a missing one is named in the NullPointerException. bindItem then writes the item's fields into
 * that binding, hiding the bonus label when the item has no tip percentage.
 */
package app.hostel.adapter

import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DecorItemBinding
import app.ui.base.BindingViewHolder
import app.util.gone
import app.util.visible
import coil.load
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DecorResult

class DecorAdapter : ViewBindingItemBinder<DecorResult.DetailsData, DecorItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DecorItemBinding {
        val view = inflater.inflate(2131493278, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = 2131296995
        val ivItem = ViewBindings.findChildViewById(view, 2131296995) as ImageView?
        if (ivItem != null) {
            missingId = 2131297709
            val tvAddition = ViewBindings.findChildViewById(view, 2131297709) as TextView?
            if (tvAddition != null) {
                missingId = 2131297851
                val tvName = ViewBindings.findChildViewById(view, 2131297851) as TextView?
                if (tvName != null) {
                    missingId = 2131297868
                    val tvNum = ViewBindings.findChildViewById(view, 2131297868) as AppCompatTextView?
                    if (tvNum != null) {
                        missingId = 2131298120
                        // The last id is only checked for presence; the binding does not keep it.
                        if ((ViewBindings.findChildViewById(view, 2131298120) as ConstraintLayout?) != null) {
                            return DecorItemBinding(view as ConstraintLayout, ivItem, tvAddition, tvName, tvNum)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BindingViewHolder, binding: DecorItemBinding, item: DecorResult.DetailsData) {
        // Wraps the name in middle dots, e.g. "Lamp" becomes "·Lamp·".
        binding.tvName.text = "·%s·".format(item.name)
        binding.ivItem.apply {
            load(item.picture)
        }

        // Shows how many remain unused: num 5 and useNum 2 display "3".
        binding.tvNum.text = (item.num - item.useNum).toString()
        binding.tvNum.visible()
        // A null tipOutputPer counts as 0; if the value is fractional, toInt truncates, so 0.5
        // also hides the label.
        if ((item.tipOutputPer ?: 0).toInt() != 0) {
            binding.tvAddition.visible();
            // %% emits a literal percent sign, so a tipOutputPer of 10 ends the label with "+10%".
            binding.tvAddition.text = "小费+%s%%".format(item.tipOutputPer)
        } else {
            binding.tvAddition.gone()
        }

    }

}
