/*
 * Callback that hides the room fragment's remove-all button when invoked.
 */
package com.solnevik.sleep.pages.hostel

class DecorCloseAction(private val fragment: RoomFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideRemoveAllButton()
    }
}
