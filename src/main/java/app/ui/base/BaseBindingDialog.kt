package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.helpers.DialogHelper
import compat.BaseDialogCompat
import extensions.findActivity

abstract class BaseBindingDialog<T : ViewBinding> : BaseDialogCompat {
    lateinit var binding: T

    /** The binding as the type the caller names; a wrong type fails with ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <B : ViewBinding> getBinding(): B = binding as B

    /** The same, called as binding<B>(). */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> binding(): B = binding as B

    /**
     * Returns null when the context does not lead to a BaseActivity.
     */
    fun getBaseActivity(): BaseActivity? = context.findActivity() as? BaseActivity

    /** The same activity, for code that reads it as a property. */
    @get:JvmName("baseActivityProperty")
    val baseActivity: BaseActivity? get() = getBaseActivity()

    constructor(context: Context) : super(context)

    /**
     * Dialogs from this base dim the screen behind them by 0.7.
     */
    override fun getDimAmount(): Float {
        return 0.7f
    }

    /** The window's width and gravity; a subclass may, for example, stretch it across the top. */
    open fun getPopupWidth(): Int = getWindowWidth()

    /** The window's size; a subclass may, for example, fill the screen. */
    open fun getWindowWidth(): Int = getDialogWidth()

    open fun getWindowHeight(): Int = getDialogHeight()

    override fun getHeight(): Int = getWindowHeight()

    open fun getPopupGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = getPopupWidth()

    override fun onStart() {
        super.onStart()
        window?.setGravity(getPopupGravity())
    }

    /**
     * Final, so subclasses cannot skip registering the host activity. It is skipped when the
     * context has no activity.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        DialogHelper.addShowingActivity(activity)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        DialogHelper.removeShowingActivity(activity)
    }

    /**
     * The binding exists before setContentView and initViews, which may use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = createBinding()
        setContentView(binding.root)

        initViews()
    }

    abstract fun createBinding(): T

    fun getViewBinding(): T = binding

    /** The binding under the name some dialogs read it by. */
    val bindingObj: T get() = binding

    open fun initViews() = initView()

    open fun initView() {}
}
