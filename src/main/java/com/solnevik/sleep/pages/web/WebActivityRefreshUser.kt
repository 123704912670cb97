package com.solnevik.sleep.pages.web

import com.solnevik.sleep.beans.resp.User

/** Calls back once Repo.refreshUser has stored the reloaded user. */
class WebActivityRefreshUser(val refreshUserCallback: () -> Unit) : (User) -> Unit {
    override fun invoke(user: User) {
        refreshUserCallback()
    }
}
