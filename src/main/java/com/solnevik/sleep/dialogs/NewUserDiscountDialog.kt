/*
 * Shows a full-screen discount offer that the back key cannot close, and sets its dim amount to
 * 0.2. The open button logs an event, opens DonateActivity with source "NewUser" and closes the
 * dialog. The content image sends its tap to that same button, so both paths share one handler.
 * The close icon plays a 400 ms shrink-and-fade and hands the dialog to
 * NewUserDiscountDismissListener. createBinding builds the binding by hand and fails with the
 * resource name of the first of its three views that is missing.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity
import app.binding.NewUserDiscountBinding
import app.ui.helpers.NewUserDiscountDismissListener
import views.withTrackClick

class NewUserDiscountDialog(context: Context) : BaseBindingDialog<NewUserDiscountBinding>(context) {

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        TrackHelper.onEvent("ShowNewUserSell")
        setCancelable(false)
        binding.btnOpen.withTrackClick {
            TrackHelper.onEvent("ClickNewUserSell")
            DonateActivity.start(context, "NewUser")
            dismiss()
        }
        binding.ivContent.withTrackClick {
            // performClick runs the button's listener, so the logging, the navigation and the
            // dismiss all happen once, exactly as for a button tap.
            binding.btnOpen.performClick()
        }
        binding.ivClose.withTrackClick {
            // Same shrink as the new-user dialog: 100% to 20%, pivoting on the right edge at 90%
            // of the height.
            val animation1 = ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.9f)
            val animation2 = AlphaAnimation(1f, 0f)

            val animationSet = AnimationSet(true)

            animationSet.addAnimation(animation1)
            animationSet.addAnimation(animation2)
            animationSet.duration = 400
            animationSet.setAnimationListener(NewUserDiscountDismissListener(this))
            binding.root.startAnimation(animationSet)
        }
    }

    override fun createBinding(): NewUserDiscountBinding {
        val view = layoutInflater.inflate(R.layout.dialog_new_user_discount, null, false)
        // The views are checked in the order btnOpen, ivClose, ivContent. missingId is updated
        // before each lookup so the exception reports the view that failed.
        var missingId = R.id.btnOpen
        val btnOpen = ViewBindings.findChildViewById<TextView>(view, R.id.btnOpen)
        if (btnOpen != null) {
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
            if (ivClose != null) {
                missingId = R.id.ivContent
                val ivContent = ViewBindings.findChildViewById<ImageView>(view, R.id.ivContent)
                if (ivContent != null) {
                    return NewUserDiscountBinding(view as ConstraintLayout, btnOpen, ivClose, ivContent)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getDimAmount(): Float {
        return 0.2f
    }
}
