package com.solnevik.sleep.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * An activity shown through a view binding. onCreate makes the binding (createBinding, or
 * createViewBinding), sets it as the content, then runs initView, initListener(s), initData and initObservers.
 */
abstract class ViewBindingActivity<T : ViewBinding> : BaseActivity() {

    lateinit var binding: T

    /** The binding as the type the caller names; a wrong type fails with ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <B : ViewBinding> getBinding(): B = binding as B

    /** The binding, for code outside the class that runs once the view exists. */
    fun requireBinding(): T = binding

    /** The binding under the other names pages read it by. */
    val viewBinding: T get() = binding

    val vbInit: T get() = binding

    open fun createBinding(): T = createViewBinding()

    open fun createViewBinding(): T = throw IllegalStateException("${javaClass.name} creates no view binding")

    open fun initView() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun initData() {}

    open fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initView()
        initListener()
        initListeners()
        initData()
        initObservers()
    }

    /** This activity, for code written to run in a fragment or a dialog too. */
    fun getActivity(): ViewBindingActivity<T> = this

    fun requireActivity(): ViewBindingActivity<T> = this

    fun getContext(): Context = this

    fun getActivityContext(): Context = this

    // The same activity under the other property and function names pages read; the property
    // getters get other JVM names so they keep clear of the functions above.
    @get:JvmName("activityProperty")
    val activity: ViewBindingActivity<T> get() = this

    @get:JvmName("contextProperty")
    val context: Context get() = this

    @get:JvmName("activityContextProperty")
    val activityContext: Context get() = this

    val baseActivity: ViewBindingActivity<T> get() = this

    val hostActivity: ViewBindingActivity<T> get() = this

    val ctx: ViewBindingActivity<T> get() = this

    val mContext: Context get() = this

    fun hostActivity(): ViewBindingActivity<T> = this

    fun context(): Activity = this

    fun getHostContext(): Context = this

    /** The binding as the type the caller names, under the name some pages call. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingOf")
    fun <B : ViewBinding> binding(): B = binding as B

    fun dismiss() = dismissLoading()

    fun dismissLoadingActivity() = dismissLoading()
}

/** The activities that show the loading dialog are view-binding activities like the others. */
typealias LoadingActivity<T> = ViewBindingActivity<T>
