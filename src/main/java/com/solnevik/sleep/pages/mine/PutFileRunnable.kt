/*
 * Runs PersonalDetailsActivity.putFile with the stored path on whatever thread executes it.
 */
package com.solnevik.sleep.pages.mine

class PutFileRunnable(private val activity: PersonalDetailsActivity, private val filePath: String) :
    Runnable {
    override fun run() {
        activity.putFile(filePath)
    }
}
