package com.solnevik.sleep.pages.black

import android.view.View
import com.solnevik.sleep.beans.resp.PaperBlackListResult.DetailData
import app.binding.ItemBlackListBinding
import app.ui.base.BindingViewHolder

// Passes a click on a row to the binder's remove listener with the row's current position.
internal class BlackListItemClickListener(
    private val binder: BlackListItemBinder,
    private val item: DetailData,
    private val holder: BindingViewHolder,
) : (View) -> Unit {
    /**
     * Reads the position at click time, not at bind time, so rows removed above this one are taken
     * into account.
     */
    override fun invoke(view: View) {
        binder.removeListener?.invoke(item, holder.absoluteAdapterPosition)
    }
}
