/*
 * A subclass inflates its binding, this class stores it in binding, and its root becomes the
 * fragment's view. binding is set only once onCreateView runs.
 */
package com.solnevik.sleep.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog fragment shown through a view binding. */
abstract class ViewBindingDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initViewBinding(inflater, container)
        return binding.root
    }
}
