package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import kotlin.jvm.internal.Ref

// The sleep windows' handlers under the names WindowHelper gives them.

/** Strict mode shows the give-up control of the full-screen window. */
typealias FullSleepCallback = StrictGiveUpClick

/** The full-screen window's back button opens the sleep page. */
typealias FullSleepClickListener = FullSleepOpenClick

/** The full-screen window's give-up control cancels the sleep. */
typealias FullSleepListener = FullSleepCancelClick

/** With the white list on, the full-screen window lets the user out to the listed apps. */
typealias FullSleepStopListener = WhiteListClick

/** The force view's white-list button. */
typealias ForceUseWhiteListener = WhiteListClick

/** The force view's back button returns to the focus page. */
typealias ForceBackListener = ForceViewFocusClick

/** The force view's give-up button opens the focus page, where focus is given up. */
typealias ForceGiveUpListener = ForceViewFocusClickTwo

/** Holding the nap window's cancel bar stops the nap. */
typealias NapCancelListener = NapAlarmStopAction

/** Leaving the finished-nap window. */
typealias NapDoneExitListener = NapDoneAction

/** Leaving the new nap alarm: ticking resumes. */
typealias NewNapExitListener = NapAlarmExitAction

/** The nap helmet image as the new nap window's blurred background. */
typealias NewNapImageListener = NapAlarmBlurCallback

/**
 * Taps on the full-screen sleep window's body: a stray tap does nothing, the third in a row opens
 * the sleep page. The counter starts at 1 and is shared across taps.
 */
class FullSleepTapListener(private val counter: Ref.IntRef) : (View) -> Unit {
    override fun invoke(view: View) {
        counter.element++
        if (counter.element >= 4) {
            counter.element = 1
            FullSleepOpenClick.invoke(view)
        }
    }
}

/** A tap on the small sleep bubble opens the sleep page in its place. */
object WrapSleepExitListener : () -> Unit {
    override fun invoke() {
        val context: Context = ActivityUtils.getTopActivity() ?: App.get()
        val intent = Intent(context, SleepIngActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        WindowHelper.removeWrapSleepView()
    }
}
