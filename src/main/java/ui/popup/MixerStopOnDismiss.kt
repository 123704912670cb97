/*
 * Calls MixerAudioPlayer.onPopupDismissed each time the attached popup window is dismissed.
 */
package ui.popup

import com.solnevik.sleep.helpers.MixerAudioPlayer
import razerdp.basepopup.BasePopupWindow

class MixerStopOnDismiss : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        MixerAudioPlayer.onPopupDismissed()
    }
}
