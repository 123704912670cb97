/*
 * Turns a View click into the binder's clickListener callback for one item, passing the holder's
 * adapter position as read at click time, not at bind time.
 */
package com.solnevik.sleep.pages.community.follow

import android.view.View
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.beans.resp.CommunityFollowResult
import app.binding.ItemCommunityFollowBinding

class FollowItemClickListener(
    private val binder: FollowItemBinder,
    private val item: CommunityFollowResult.DetailsData,
    private val holder: BindingViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        // When the binder has no clickListener set, a click does nothing.
        binder.clickListener?.run {
            invoke(item, holder.bindingAdapterPosition)
        }
    }
}
