/*
 * Forwards a popup's dismiss event to the callback given at construction.
 */
package app.countdown

import razerdp.basepopup.BasePopupWindow

class PopupDismissHandler(val callback : () -> Unit) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        callback()
    }
}
