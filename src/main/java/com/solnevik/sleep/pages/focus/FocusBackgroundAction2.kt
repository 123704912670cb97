/*
 * Sets the focus screen's background view to the second background drawable when invoked, and
 * changes no other view.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.R
import app.binding.ActivityFocusBinding

class FocusBackgroundAction2(private val binding: ActivityFocusBinding) : () -> Unit {

    override fun invoke() {
        val resId = R.drawable.focus_background_2
        binding.focusBackground.setBackgroundResource(resId)
    }
}
