/*
 * Click handler that passes its post to the binder's onItemClick; nothing happens while that
 * callback is null.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import com.solnevik.sleep.beans.resp.PostResult

class ItemClickAction(
    private val binder: PostItemBinder,
    private val item: PostResult.DetailsData
) : (View) -> Unit {
    override fun invoke(it: View) {
        binder.onItemClick?.invoke(item)
    }

}
