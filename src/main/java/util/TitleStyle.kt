package util

import android.widget.TextView
import com.solnevik.sleep.helpers.FontHelper

/** A dialog title in the app's title font. */
fun TextView.setupTitleStyle() = FontHelper.setXlTypeface(this)
