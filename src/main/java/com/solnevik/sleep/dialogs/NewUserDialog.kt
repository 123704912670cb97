/*
 * Shows a full-screen offer for new users that the back key cannot close. Tapping the picture logs
 * an event, opens DonateActivity with source "NewUser" and closes the dialog. Tapping the close
 * icon plays a 400 ms shrink-and-fade and hands the dialog to NewUserDismissListener. While the
 * dialog is shown, runMsg keeps redrawing a day/hour/minute countdown from the user's newUserTime
 * by reposting itself every second. Detaching the dialog from its window removes the pending
 * posts, which stops that chain. loadPicture is separate from initView, so the caller supplies the
 * image from PopPicResult.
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
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity
import app.binding.NewUserBinding
import app.ui.helpers.NewUserDismissListener
import app.alarm.DateUtils
import app.alarm.UserSession
import views.withTrackClick
import java.util.Calendar

class NewUserDialog(context: Context) : BaseBindingDialog<NewUserBinding>(context) {

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun loadPicture(resp: PopPicResult) {
        binding.ivContent.load(resp.newUser?.picture)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every pending post of runMsg on the root view. Without this, the self-reposting
        // chain would keep writing to the binding after the dialog has gone.
        binding.root.removeCallbacks(runMsg)
    }

    override fun initView() {
        TrackHelper.onEvent("ShowNewUserSell")
        ThinkingHelper.trackEvent("新用户付费弹窗", null)
        setCancelable(false)
        binding.ivContent.withTrackClick {
            TrackHelper.onEvent("ClickNewUserSell")
            DonateActivity.start(context, "NewUser")
            dismiss()
        }
        binding.ivClose.withTrackClick {
            // Scales both axes from 100% to 20%. The pivot is at the view's right edge (1.0 of its
            // width) and 90% of its height, so the content shrinks toward the lower right.
            val animation1 = ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.9f)
            val animation2 = AlphaAnimation(1f, 0f)

            // Passing true makes the children share the set's interpolator. The 400 ms duration
            // set on the set applies to both the scale and the fade.
            val animationSet = AnimationSet(true)

            animationSet.addAnimation(animation1)
            animationSet.addAnimation(animation2)
            animationSet.duration = 400
            animationSet.setAnimationListener(NewUserDismissListener(this))
            binding.root.startAnimation(animationSet)
        }

        // post fills the countdown right away instead of after the first second. The postDelayed
        // on the next line schedules one more run a second later. Every run then reposts itself.
        binding.root.post(runMsg)
        binding.root.postDelayed(runMsg, 1000)
    }

    override fun createBinding(): NewUserBinding {
        val view = layoutInflater.inflate(R.layout.dialog_new_user, null, false)
        // missingId always holds the id being checked, so the exception names the first absent
        // view. The checks run in the order ivClose, ivContent, tvDay, tvHour, tvMinute.
        var missingId = R.id.ivClose
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
        if (ivClose != null) {
            missingId = R.id.ivContent
            val ivContent = ViewBindings.findChildViewById<ImageView>(view, R.id.ivContent)
            if (ivContent != null) {
                missingId = R.id.tvDay
                val tvDay = ViewBindings.findChildViewById<TextView>(view, R.id.tvDay)
                if (tvDay != null) {
                    missingId = R.id.tvHour
                    val tvHour = ViewBindings.findChildViewById<TextView>(view, R.id.tvHour)
                    if (tvHour != null) {
                        missingId = R.id.tvMinute
                        val tvMinute = ViewBindings.findChildViewById<TextView>(view, R.id.tvMinute)
                        if (tvMinute != null) {
                            // The layout root must be a ConstraintLayout; any other root type
                            // makes this cast throw ClassCastException.
                            return NewUserBinding(view as ConstraintLayout, ivClose, ivContent, tvDay, tvHour, tvMinute)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // 每秒刷新一次倒计时
    val runMsg: Runnable = Runnable {
        UserSession.withUser { user ->
            val userTime = DateUtils.parseDate(user.newUserTime, DateUtils.dateTimeFormat)
            val curCal = Calendar.getInstance()
            // Indexes 0, 1 and 2 feed the day, hour and minute fields. "%02d" pads 5 to "05" but
            // leaves 123 as "123".
            val array = DateUtils.splitDuration(curCal, userTime)
            binding.tvDay.text = "${"%02d".format(array[0])}"
            binding.tvHour.text = "${"%02d".format(array[1])}"
            binding.tvMinute.text = "${"%02d".format(array[2])}"
            // The repost sits inside the withUser block. A run in which that block is not invoked
            // therefore schedules no further run, and the countdown stops updating.
            binding.root.postDelayed(runMsg, 1000)
        }
    }
}
