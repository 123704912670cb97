/*
 * Pads the value to at least two digits and passes the string to the picker view. For example, 5
 * becomes "05" and 12 stays "12".
 */
package com.solnevik.sleep.pages.focus

import me.simple.picker.widget.TextPickerView

class PickerTextRunnable(private val view: TextPickerView, private val value: Int) : Runnable {

    override fun run() {
        val valueStr = String.format("%02d", value)
        view.g(valueStr)
    }

}
