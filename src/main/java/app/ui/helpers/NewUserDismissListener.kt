/*
 * Closes the new-user dialog when an exit animation ends, so the animation plays fully before the
 * dialog goes away.
 */
package app.ui.helpers

import android.view.animation.Animation
import com.solnevik.sleep.dialogs.NewUserDialog

/**
 * 介绍: 新用户弹窗退出动画监听器
 */
class NewUserDismissListener(val dialog: NewUserDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        dialog.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
