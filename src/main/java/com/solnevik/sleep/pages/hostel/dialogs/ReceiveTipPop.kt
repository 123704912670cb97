/*
 * Binds the popup content by requiring a popTvContent TextView under the root, throwing with its
 * resource name if missing.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.AppBasePopWindow

class ReceiveTipPop protected constructor() : AppBasePopWindow(null) {
    override fun onBindContent(contentView: View) {
        // The root must be a ConstraintLayout, or this cast throws.
        contentView as ConstraintLayout
        ViewBindings.findChildViewById<TextView>(contentView, R.id.popTvContent)
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.getResources().getResourceName(R.id.popTvContent)))
    }
}
