package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingPageFragment<T : ViewBinding> : BaseFragment() {
    lateinit var binding: T

    /** The binding as the type the caller names; a wrong type fails with ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <B : ViewBinding> getBinding(): B = binding as B

    /** The binding, for code outside the class that runs once the view exists. */
    fun requireBinding(): T = binding

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)

        return binding.root
    }

    /**
     * Final, so every page runs initData, then initViews and initView, then setupListeners and
     * initListener, then initObserver, after binding is set (a page may use both names of a pair).
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        initViews()

        initView()

        setupListeners()
        initListener()

        initObserver()
    }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        throw IllegalStateException("${javaClass.name} creates no view binding")

    open fun initData() {}

    open fun initViews() {}

    open fun initView() {}

    open fun setupListeners() {}

    open fun initListener() {}

    open fun initObserver() {}
}
