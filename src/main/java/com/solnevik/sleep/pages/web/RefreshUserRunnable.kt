/*
 * Runs a user refresh through Repo, passing the callback wrapped in WebActivityRefreshUser.
 */
package com.solnevik.sleep.pages.web

import com.solnevik.sleep.nets.Repo

class RefreshUserRunnable(val refreshUserCallback: () -> Unit) : Runnable {

    override fun run() {
        Repo.refreshUser(WebActivityRefreshUser(refreshUserCallback))
    }
}
