/*
 * Provides a base for fragments whose layout is a frame with a close button, a title and a
 * container, with each subclass supplying its own content binding. onCreateView lets the
 * superclass build the frame through createBinding, then calls createContentBinding and adds that
 * binding's root into the white_container view. contentBinding is lateinit and is assigned only in
 * onCreateView, so reading it earlier throws. enableClose casts binding to ImageTextBinding, so it
 * must be called after the frame has been created.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ImageTextBinding
import app.ui.base.BaseBindingFragment
import extensions.click
/**
 * Dialog frame with a close button; the binding from [createContentBinding] is added into its container.
 */

abstract class BlueBgBottomDialog<T : ViewBinding> : BaseBindingFragment<androidx.viewbinding.ViewBinding>() {
    abstract fun createContentBinding(inflater: LayoutInflater, parent: ViewGroup?): T
    lateinit var contentBinding: T
    /**
     * Makes the close button visible and has a click on it dismiss the dialog.
     */
    fun enableClose() {
        (binding as ImageTextBinding).ivClose.visibility = View.VISIBLE
        (binding as ImageTextBinding).ivClose.click { dialog?.dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493012, container, false)
        // Every view of the layout must be present, otherwise binding fails with the missing id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The container is only checked for here; onCreateView looks it up again by the same id to
        // insert the content.
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.white_container) ?: missingView(R.id.white_container)
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912) ?: missingView(2131296912)
        ViewBindings.findChildViewById<ImageView>(view, 2131297113) ?: missingView(2131297113)
        val titleText = ViewBindings.findChildViewById<XLTextView>(view, 2131297970) ?: missingView(2131297970)
        return ImageTextBinding(view as ConstraintLayout, ivClose, titleText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = super.onCreateView(inflater, container, savedInstanceState)
        // container is only the parent passed to createContentBinding; the content root is added
        // to the frame's container.
        contentBinding = createContentBinding(inflater, container)
        viewBinding?.findViewById<FrameLayout>(R.id.white_container)?.addView(contentBinding.root)
        return viewBinding
    }
}
