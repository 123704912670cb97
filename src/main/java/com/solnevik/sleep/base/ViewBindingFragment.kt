/*
 * The binding is created in onCreateView and its root is returned as the view. Once the fragment's
 * view is created, the init hooks run in a fixed order, so each hook can read binding.
 */
package com.solnevik.sleep.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment shown through a view binding; initView, initListener and initData run once its view exists. */
abstract class ViewBindingFragment<T : ViewBinding> : Fragment() {

    lateinit var binding: T

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initViewBinding(inflater, container)
        return binding.root
    }

    /**
     * This runs after onCreateView, so initView, initListener and initData all see a set binding;
     * initData runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }
}
