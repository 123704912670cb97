/*
 * Renders each TargetWeekItem cell of the week grid. inflateBinding builds a layout holding one
 * XLTextView and fails at once if that view is absent. bindItem then sets the text, picks a border
 * drawable by selection state, and dims the cell while the shared
 * SetTargetActivity.isRemindEnabled flag is true. onItemClick reads and writes the base class's
 * itemClickListener.
 */
package com.solnevik.sleep.pages.target

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.TargetWeekItem
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.XLTextHintBinding

/** The name the current target page gives this binder. */
typealias TargetWeekBinder = TargetWeekItemBinder

class TargetWeekItemBinder: ViewBindingItemBinder<TargetWeekItem, androidx.viewbinding.ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(2131493428, parent, false)
        // The binding needs this text view, so a missing child stops here with the resource name
        // in the message instead of failing later on a null.
        val hintText = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
        if (hintText == null) {
            val resourceName = view.resources.getResourceName(2131297813)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return XLTextHintBinding(view as ConstraintLayout, hintText)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, data: TargetWeekItem) {
        binding as XLTextHintBinding
        data as TargetWeekItem
        binding.hintText.setText(data.text)
        // Selected cells get the dark fill with the blue border, and unselected cells get the gray
        // one.
        val bg = if (!data.isSelected) {
            R.drawable.bg_text_gray_border_gray_r2
        } else {
            R.drawable.bg_text_black333_border_bluebf6_r2
        }
        binding.hintText.setBackgroundResource(bg)
        // The flag is read only when a cell binds, so after changing it the caller must notify the
        // adapter for the alpha to update. SetWeekFragment does this with notifyDataSetChanged.
        if (SetTargetActivity.isRemindEnabled) {
            binding.hintText.alpha = 0.5f
        } else {
            binding.hintText.alpha = 1f
        }
    }

    /** The row tap under the name the current target page sets. */
    var onItemClick: ((TargetWeekItem, Int) -> Unit)?
        get() = itemClickListener
        set(value) { itemClickListener = value }
}
