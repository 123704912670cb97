package app.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.helpers.DialogHelper
import compat.BaseBottomSheetCompat

abstract class BaseBindingDialogFragment<T : ViewBinding> : BaseBottomSheetCompat() {
    lateinit var binding: T

    /** The binding as the type the caller names; a wrong type fails with ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <B : ViewBinding> getBinding(): B = binding as B

    /** The same, called as binding<B>(). */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> binding(): B = binding as B

    /** The binding, for code that runs once the view exists. */
    fun requireBinding(): T = binding

    /**
     * Same 0.7 dim as the other dialog bases.
     */
    override fun getDimAmount(): Float {
        return 0.7f
    }

    /** The sheet's height as a share of the screen's; 0 keeps its content's height. */
    open fun getHeightRatio(): Float = 0f

    override fun getDialogHeight(): Int {
        val ratio = getHeightRatio()
        return if (ratio > 0f) (resources.displayMetrics.heightPixels * ratio).toInt() else super.getDialogHeight()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Added on each resume and removed on destroy. Both calls throw if the fragment is
        // detached.
        DialogHelper.addShowingActivity(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()

        DialogHelper.removeShowingActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * There is no initViews hook here, so subclasses set up views in onViewCreated.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
