/*
 * Runs the given dismiss handler, then shows the top bar again and turns off the room view's
 * editor mode.
 */
package com.solnevik.sleep.pages.hostel

class DecorDismissAction(
    private val onDismiss: () -> Unit,
    private val fragment: RoomFragment,
) : () -> Unit {
    override fun invoke() {
        onDismiss()

        fragment.roomActivity?.setTopBarVisible(true)
        fragment.binding.roomView.editorModel = false
    }
}
