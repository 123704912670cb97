/*
 * Saves the new decoration JSON through postRoomDecor. Only in its completion callback does it
 * close the dialog, run the dismiss handler, play the sound and show the gift dialog once.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog

class NotSaveSyncAction(
    private val fragment: RoomFragment,
    private val newJson: String,
    private val dialog: DecorNotSaveDialog,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // 保存装修
        fragment.postRoomDecor(true, newJson) {
            dialog.dismiss()
            onDismiss()

            // 播放按钮音效
            SoundPoolHelper.playButtonSound()

            fragment.showGiftBadDialogOnce()
        }
    }
}
