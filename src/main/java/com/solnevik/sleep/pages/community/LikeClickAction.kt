/*
 * Click handler that passes the post, its adapter position read at click time and the row binding
 * to the binder's onLikeClick; nothing happens while it is null.
 */
package com.solnevik.sleep.pages.community

import app.ui.base.BindingViewHolder
import android.view.View
import com.solnevik.sleep.beans.resp.PostResult
import app.binding.PostItemBinding

class LikeClickAction(
    private val binder: PostItemBinder,
    private val item: PostResult.DetailsData,
    private val holder: BindingViewHolder,
    private val binding: PostItemBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        binder.onLikeClick?.invoke(item, holder.bindingAdapterPosition, binding)

    }


}
