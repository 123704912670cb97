package app.ui.helpers

import android.view.View
import app.binding.PickerDialogBinding

/**
 * The confirm button of [dialog]: hands the chosen number to onValueChanged and closes the dialog.
 * An entry that is not a number only closes it.
 */
class TextPickerClickListener(private val dialog: TextPickerDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = dialog.binding as PickerDialogBinding
        binding.pickerView.selectedItem.toIntOrNull()?.let { dialog.onValueChanged?.invoke(it) }
        dialog.dismiss()
    }
}
