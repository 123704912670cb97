/*
 * Clears an EditText's content in one call for any caller.
 */
package input

import android.widget.EditText

object EditTextUtils {
    fun clearText(editText: EditText) {
        editText.setText("")
    }
}
