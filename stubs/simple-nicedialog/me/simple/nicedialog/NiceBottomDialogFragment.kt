// Stand-in for simplepeng's NiceDialog (not served): a dialog fragment shown full width at the
// bottom of the screen, with the dim amount a subclass gives.
package me.simple.nicedialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class NiceBottomDialogFragment : DialogFragment() {

    open fun setDimAmount(): Float = 0.5f

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(this@NiceBottomDialogFragment.setDimAmount())
        }
    }
}
