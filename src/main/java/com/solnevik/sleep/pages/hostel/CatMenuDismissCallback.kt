/*
 * Hides the activity's main views by calling setMainViewsVisible with false.
 */
package com.solnevik.sleep.pages.hostel

internal class CatMenuDismissCallback(private val activity: DreamHostelActivity) : () -> Unit {
    override fun invoke() {
        activity.setMainViewsVisible(false)
    }
}
