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

    /** The binding as the type the caller names, under the name some pages call. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingOf")
    fun <B : ViewBinding> binding(): B = binding as B

    /** The binding, for code outside the class that runs once the view exists. */
    fun requireBinding(): T = binding

    /** The binding under the name some pages read it by. */
    val viewBinding: T get() = binding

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

    fun requireActivity(): ViewBindingActivity<T> = this

    fun currentActivity(): ViewBindingActivity<T> = this

    /** This activity, for code that reads it as a property. */
    @get:JvmName("activityProperty")
    val activity: ViewBindingActivity<T> get() = this

    fun getContext(): Context = this

    /** This activity as a context, for code that reads it as a property. */
    @get:JvmName("contextProperty")
    val context: Context get() = this

    val baseActivity: ViewBindingActivity<T> get() = this

    fun getActivityContext(): Context = this

    fun dismissLoadingActivity() = dismissLoading()
}

/** The activities that show the loading dialog are view-binding activities like the others. */
typealias LoadingActivity<T> = ViewBindingActivity<T>
