/*
 * Callback that receives a User and hands it straight to the activity's bindUserViews.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.User

class BindCacheUser(private val activity: MainNew2Activity) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.bindUserViews(user)
    }
}
