package com.solnevik.sleep.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingViewHolder
import com.drakeet.multitype.ItemViewBinder

/**
 * A MultiType binder for items of type D shown through a view binding B. A subclass creates the
 * binding in one of the create methods and fills it in one of the bind methods; each name falls
 * through to the next, so whichever one a subclass overrides is used.
 */
abstract class ViewBindingItemBinder<D, B : ViewBinding> : ItemViewBinder<D, BindingViewHolder>() {

    /** Called with the item and its position when a row is tapped; read at tap time. */
    var itemClickListener: ((D, Int) -> Unit)? = null
    @JvmName("setItemClickListenerBlock")
    fun setItemClickListener(listener: (D, Int) -> Unit) {
        itemClickListener = listener
    }

    open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): B = createBinding(inflater, parent)
    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup): B = onCreateViewBinding(inflater, parent)
    open fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): B = onCreateBinding(inflater, parent)
    open fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): B = initViewBinding(inflater, parent)
    open fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): B = inflate(inflater, parent)
    open fun inflate(inflater: LayoutInflater, parent: ViewGroup): B =
        throw IllegalStateException("${javaClass.name} creates no view binding")

    open fun bindItem(holder: BindingViewHolder, binding: B, item: D) = bindViewHolder(holder, binding, item)
    open fun bindViewHolder(holder: BindingViewHolder, binding: B, item: D) = onBindViewHolder(holder, binding, item)
    open fun onBindViewHolder(holder: BindingViewHolder, binding: B, item: D) = onBindViewBinding(holder, binding, item)
    open fun onBindViewBinding(holder: BindingViewHolder, binding: B, item: D) = bindData(holder, binding, item)
    open fun bindData(holder: BindingViewHolder, binding: B, item: D) = onBindView(holder, binding, item)
    open fun onBindView(holder: BindingViewHolder, binding: B, item: D) = convert(holder, binding, item)
    open fun convert(holder: BindingViewHolder, binding: B, item: D) = bind(holder, binding, item)
    open fun bind(holder: BindingViewHolder, binding: B, item: D) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder =
        BindingViewHolder(inflateBinding(inflater, parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder, item: D) {
        // A binder's own click on the root, set in its bind method, replaces this one.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item, holder.adapterPosition) }
        bindItem(holder, holder.binding as B, item)
    }
}
