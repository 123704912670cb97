/*
 * Shows a popup whose content view is inflated from the dream_ball_tip_layout resource, anchored
 * to the given fragment.
 */
package com.solnevik.sleep.pages.sleep.modules

import androidx.fragment.app.Fragment

import com.solnevik.sleep.R

import razerdp.basepopup.BasePopupWindow

/**
 * 梦境球说明
 */
class DreamBallTipPop(fragment: Fragment):BasePopupWindow(fragment) {
    init {
        setContentView(R.layout.dream_ball_tip_layout)
    }
}
