/*
 * A base built on BaseActivityCompat that inflates a ViewBinding in onCreate, sets its root as the
 * content and then calls initViews. Attaching to and detaching from the window add and remove the
 * hosting activity in DialogHelper.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.helpers.DialogHelper
import compat.BaseActivityCompat
import extensions.findActivity

abstract class BaseBindingActivity<T : ViewBinding> : BaseActivityCompat {
    lateinit var binding: T

    constructor(context: Context) : super(context)

    /**
     * The cast fails if the context does not lead to a BaseActivity.
     */
    val baseActivity: BaseActivity get() = context.findActivity() as BaseActivity

    fun requireBaseActivity(): BaseActivity = baseActivity

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no activity can be found from the context, nothing is registered.
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        DialogHelper.addShowingActivity(activity)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        DialogHelper.removeShowingActivity(activity)
    }

    /**
     * Final, so binding is always set before initViews; reading binding before onCreate throws,
     * since it is lateinit.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = createBinding()
        setContentView(binding.root)

        initViews()
    }

    abstract fun createBinding(): T

    /**
     * By default forwards to initView, so a subclass may override either name.
     */
    open fun initViews() = initView()

    open fun initView() {}
}
