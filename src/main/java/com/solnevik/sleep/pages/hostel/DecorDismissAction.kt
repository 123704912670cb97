package com.solnevik.sleep.pages.hostel

import app.util.ViewUtils

class DecorDismissAction(
    private val onDismiss: () -> Unit,
    private val fragment: RoomFragment,
) : () -> Unit {
    override fun invoke() {
        onDismiss()

        ViewUtils.visible(fragment.binding.viewBottom)
        fragment.binding.roomView.setEditorModel(false)
    }
}
