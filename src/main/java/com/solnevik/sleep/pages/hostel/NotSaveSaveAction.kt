/*
 * Discards unsaved decoration. It reloads the room from roomResult's decoration and re-adds guests
 * from the fragment's stored JSON, then closes the dialog, runs the dismiss handler and plays the
 * button sound.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.helpers.SoundPoolHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.hostel.dialogs.DecorNotSaveDialog
import kotlinx.serialization.decodeFromString

class NotSaveSaveAction(
    private val fragment: RoomFragment,
    private val dialog: DecorNotSaveDialog,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val roomView = fragment.binding.roomView
        val roomResult = fragment.roomResult

        // 未保存房间装饰
        roomView.loadRoom(roomResult?.decorationData)

        // 新增客人
        runCatching {
            // If the stored guest JSON fails to decode, the guests from roomResult are added
            // instead and the error is reported.
            roomView.addLodgers(NetHelper.json.decodeFromString<List<GuestData>>(fragment.guestDataJson))
        }.onFailure {
            // 新增客人
            roomView.addLodgers(roomResult?.guestData)

            NetHelper.reportError(it)
        }

        dialog.dismiss()

        onDismiss()

        // 播放按钮音效
        SoundPoolHelper.playButtonSound()
    }

}
