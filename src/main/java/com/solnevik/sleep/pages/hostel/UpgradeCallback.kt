/*
 * Reloads hostel data through the class-level loadHostelData helper.
 */
package com.solnevik.sleep.pages.hostel

internal class UpgradeCallback(private val activity: DreamHostelActivity) : () -> Unit {
    override fun invoke() {
        DreamHostelActivity.loadHostelData(activity)
    }
}
