/*
 * Closes the micro discount dialog when an exit animation ends, so the animation plays fully
 * before the dialog goes away.
 */
package app.ui.helpers

import android.view.animation.Animation
import com.solnevik.sleep.dialogs.MicroDiscountDialog

class MicroDiscountDismissListener(
    val dialog: MicroDiscountDialog
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        dialog.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
