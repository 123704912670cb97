/*
 * Declares a picker type that adds nothing of its own, so it behaves exactly like
 * PickerRecyclerView.
 */
package com.solnevik.sleep.widgets.wheelview

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.PickerRecyclerView

class XLTextPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PickerRecyclerView(context, attrs) {
}
