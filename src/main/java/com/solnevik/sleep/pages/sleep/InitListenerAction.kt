/*
 * Callback that ignores the given User and opens the alarm clock screen from the fragment's
 * activity, passing the current target result.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.alarm.AlarmClockActivity

internal class InitListenerAction(val fragment: SleepFragment) : ((User) -> Unit) {
    override fun invoke(it: User) {
        AlarmClockActivity.Companion.start(
            fragment.requireActivity(),
            MainActivity.targetResult
        )
    }
}
