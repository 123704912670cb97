/*
 * Shows the order data in the spell-order dialog once an animation has finished.
 */
package app.ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.solnevik.sleep.beans.resp.SpellOrderData
import com.solnevik.sleep.dialogs.SpellOrderDialog

class SpellOrderAnimEndListener(
    val dialog: SpellOrderDialog,
    val data: SpellOrderData
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Cancelling an Animator also calls onAnimationEnd, so the data is shown after a cancel as
        // well.
        dialog.showOrderData(data)
    }
}
