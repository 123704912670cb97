/*
 * Binds area-code entries to rows with two text views. createBinding inflates the row layout and
 * looks up both children, throwing if either is absent. bindItem fills in the name and code and
 * forwards row taps to the optional onItemClick callback.
 */
package app.login

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.AreaCodeResult
import app.ui.base.BindingViewHolder
import app.binding.TwoTextBinding

class AreaCodeItemBinder : ViewBindingItemBinder<AreaCodeResult.Detail, TwoTextBinding>() {

    /** Called with the tapped row's code and its position. */
    var onItemClick: ((AreaCodeResult.Detail, Int) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TwoTextBinding {
        val view = inflater.inflate(2131493221, parent, false)
        // Reports the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val titleText = ViewBindings.findChildViewById(view, 2131297717) as TextView? ?: missingView(2131297717)
        val subtitleText = ViewBindings.findChildViewById(view, R.id.tv_index) as TextView? ?: missingView(R.id.tv_index)
        return TwoTextBinding(view as ConstraintLayout, titleText, subtitleText)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: TwoTextBinding,
        item: AreaCodeResult.Detail,
    ) {
        binding.subtitleText.text = item.name
        // Puts a plus sign before the code, so a code of "86" is shown as "+86".
        binding.titleText.text = "+%s".format(item.code)
        // The position is read when the tap happens, not at bind time, so it follows later moves
        // of the row; it is RecyclerView.NO_POSITION (-1) if the row has lost its adapter
        // position. Taps do nothing while onItemClick is null.
        binding.root.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}
