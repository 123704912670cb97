/*
 * On a User, opens SetTargetNewActivity with true. If the fragment's mainActivity is null, it
 * calls loadSleepData(null) instead and opens nothing.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.target.SetTargetNewActivity

class SetTargetClickHandler(private val fragment: SleepFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        if (fragment.mainActivity == null) {
            fragment.loadSleepData(null)
            return
        }
        SetTargetNewActivity.start(fragment.requireActivity(), true)
    }
}
