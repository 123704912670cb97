package com.solnevik.sleep.base

import android.content.Context
import android.view.View
import android.view.animation.Animation
import razerdp.basepopup.BasePopupWindow

/**
 * The app's popup, on BasePopup. Subclasses give the show and dismiss animations under the names
 * createAnimation/k and createExitAnimation/m, and fill the content view in onViewCreated,
 * q or onBindContent.
 */
abstract class AppBasePopWindow(context: Context?) : BasePopupWindow(context) {

    open fun createAnimation(): Animation? = k()

    open fun createExitAnimation(): Animation? = m()

    open fun k(): Animation? = null

    open fun m(): Animation? = null

    open fun q(contentView: View) {}

    open fun onBindContent(contentView: View) {}

    /** Sets the content layout (BasePopupWindow.setContentView) under the short name callers use. */
    fun t(layoutId: Int) = setContentView(layoutId)
    /** The content layout and the view hook under the names some popups call. */
    fun setLayout(layoutId: Int) = setContentView(layoutId)

    open fun initViews() {}

    override fun onCreateShowAnimation(): Animation? = createAnimation()

    override fun onCreateDismissAnimation(): Animation? = createExitAnimation()

    override fun onViewCreated(contentView: View) {
        q(contentView)
        onBindContent(contentView)
    }
}
