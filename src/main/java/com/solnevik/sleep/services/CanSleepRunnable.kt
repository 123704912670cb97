package com.solnevik.sleep.services

import com.solnevik.sleep.pages.main.MainNewActivity

/**
 * Posted to the main thread once the target's bedtime has passed in strict mode: the main page
 * opens and starts the sleep.
 */
object CanSleepRunnable : Runnable {
    override fun run() {
        MainNewActivity.startForSleep()
    }
}
