/*
 * A RecyclerView holder whose item view is the given binding's root.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

}
