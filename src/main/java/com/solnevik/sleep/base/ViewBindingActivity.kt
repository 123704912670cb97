package com.solnevik.sleep.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * An activity shown through a view binding. onCreate makes the binding (createBinding, or
 * createViewBinding), sets it as the content, then runs initView, initListener(s) and initData.
 */
abstract class ViewBindingActivity<T : ViewBinding> : BaseActivity() {

    lateinit var binding: T

    /** The binding as the type the caller names; a wrong type fails with ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <B : ViewBinding> getBinding(): B = binding as B

    /** The binding, for code outside the class that runs once the view exists. */
    fun requireBinding(): T = binding

    open fun createBinding(): T = createViewBinding()

    open fun createViewBinding(): T = throw IllegalStateException("${javaClass.name} creates no view binding")

    open fun initView() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initView()
        initListener()
        initListeners()
        initData()
    }

    /** This activity, for code written to run in a fragment or a dialog too. */
    fun getActivity(): ViewBindingActivity<T> = this

    /** The same, for Kotlin callers that read it as a property. */
    val activity: ViewBindingActivity<T>
        @JvmName("activityProperty") get() = this

    fun requireActivity(): ViewBindingActivity<T> = this

    fun getContext(): Context = this

    val baseActivity: ViewBindingActivity<T> get() = this

    fun getActivityContext(): Context = this

    @get:JvmName("activityContextProperty")
    val activityContext: Context get() = this

    fun dismissLoadingActivity() = dismissLoading()
}

/** The activities that show the loading dialog are view-binding activities like the others. */
typealias LoadingActivity<T> = ViewBindingActivity<T>
