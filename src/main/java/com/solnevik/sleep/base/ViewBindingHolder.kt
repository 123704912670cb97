package com.solnevik.sleep.base

import androidx.viewbinding.ViewBinding
import app.ui.base.BindingViewHolder

/** A holder whose binding keeps its own type. */
open class ViewBindingHolder<T : ViewBinding>(override val binding: T) : BindingViewHolder(binding)
