/*
 * A popup whose onViewCreated only validates the layout. It requires a TextView child with the
 * given id, throwing a NullPointerException that names the resource if none exists, and it casts
 * the root to ConstraintLayout.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.base.AppBasePopWindow

class RoomTipsPop protected constructor() : AppBasePopWindow(null) {
    override fun onViewCreated(contentView: View) {
        ViewBindings.findChildViewById<TextView>(contentView, 2131297969)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(2131297969)
            )
        // The root must be a ConstraintLayout
        contentView as ConstraintLayout
    }

}
