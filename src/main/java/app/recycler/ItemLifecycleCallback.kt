/*
 * Declares hooks for an item holder's attach, detach and recycle events, plus a reported view
 * type.
 */
package app.recycler

import adapter.ItemHolder
import android.view.View

interface ItemLifecycleCallback {
    fun onViewAttached(holder: ItemHolder)
    fun onViewDetached(holder: ItemHolder)
    fun onViewRecycled(view: View)

    fun getViewType(): Int
}
