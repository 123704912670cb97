/*
 * A sheet dialog fragment base that inflates its ViewBinding in onCreateView and calls initView
 * once the view exists. It adds the hosting activity to DialogHelper on each resume and removes it
 * on destroy. The dim amount, view creation, lifecycle hooks and dismiss handling are final, so
 * subclasses only supply createBinding and initView.
 */
package app.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.helpers.DialogHelper
import compat.BaseSheetDialogCompat

abstract class BaseBindingSheetDialogFragment<T : ViewBinding> : BaseSheetDialogCompat() {
    lateinit var binding: T

    /**
     * Every sheet built on this class dims what lies behind it by 0.7.
     */
    final override fun getDimAmount(): Float {
        return 0.7f
    }

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)

        return binding.root
    }

    /**
     * This runs on every resume, while removal runs once in onDestroy.
     */
    final override fun onResume() {
        super.onResume()

        DialogHelper.addShowingActivity(requireActivity())
    }

    final override fun onDestroy() {
        super.onDestroy()

        DialogHelper.removeShowingActivity(requireActivity())
    }

    /**
     * Binding is already set here, so initView can use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /** Fills the views once the binding is set. */
    open fun initView() {}

    /** The binding as the type the caller names; a wrong type fails with ClassCastException. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> binding(): B = binding as B

    /**
     * Final and forwards only to the parent, so subclasses cannot change dismiss handling.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
