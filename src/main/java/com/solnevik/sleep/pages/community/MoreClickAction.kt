/*
 * Click handler that reports a post and the row's adapter position, read at click time, to the
 * binder's onMoreClick; it does nothing when that is null.
 */
package com.solnevik.sleep.pages.community

import app.ui.base.BindingViewHolder
import android.view.View
import com.solnevik.sleep.beans.resp.PostResult
import app.binding.PostItemBinding

class MoreClickAction(
    private val binder: PostItemBinder,
    private val item: PostResult.DetailsData,
    private val holder: BindingViewHolder
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        binder.onMoreClick?.invoke(item, holder.bindingAdapterPosition)
    }

}
