package app.recycler

import adapter.ItemHolder
import android.view.View

/**
 * The JvmName renames the property getter, so it does not clash with the interface's getViewType()
 * signature on the JVM.
 */
class ViewTypeLifecycle(@get:JvmName("viewTypeValue") val viewType: Int) : ItemLifecycleCallback {
    override fun onViewAttached(holder: ItemHolder) {

    }

    override fun onViewRecycled(view: View) {

    }

    override fun onViewDetached(holder: ItemHolder) {

    }

    /**
     * All three hooks do nothing; only the view type given at construction is reported.
     */
    override fun getViewType(): Int = viewType
}
