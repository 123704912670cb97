package compat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// The platform bases of app.ui.base's dialogs and fragments. Each dialog dims what is behind it by
// getDimAmount() once it starts.

/** A centred dialog, getWidth() by getHeight() in size (its content's size unless a subclass says). */
open class BaseDialogCompat(context: Context) : AppCompatDialog(context) {
    open fun getDimAmount(): Float = 0.5f

    open fun getWidth(): Int = getDialogWidth()

    open fun getHeight(): Int = getDialogHeight()

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onStart() {
        super.onStart()
        window?.setDimAmount(getDimAmount())
        window?.setLayout(getWidth(), getHeight())
    }
}

/** A dialog that rises from the bottom of the screen. */
open class BaseActivityCompat(context: Context) : BottomSheetDialog(context) {
    open fun getDimAmount(): Float = 0.5f

    override fun onStart() {
        super.onStart()
        window?.setDimAmount(getDimAmount())
    }
}

/** A dialog fragment that rises from the bottom of the screen. */
open class BaseBottomSheetCompat : BottomSheetDialogFragment() {
    open fun getDimAmount(): Float = 0.5f

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(getDimAmount())
        dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
        // The sheet takes the same height and opens whole, so nothing of it lies below the screen.
        (dialog as? BottomSheetDialog)?.let { sheet ->
            sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height = getDialogHeight()
            sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

typealias BaseSheetDialogCompat = BaseBottomSheetCompat

// The base of app.ui.base.BaseBindingFragment, whose subclasses are all dialogs shown with show(manager).
typealias BaseFragmentCompat = BaseBottomSheetCompat
