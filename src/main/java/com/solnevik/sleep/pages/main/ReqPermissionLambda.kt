/*
 * Defers a permission request on the activity, handing on the callback for when permission is
 * allowed.
 */
package com.solnevik.sleep.pages.main

private class ReqPermissionLambda(
    private val activity: MainNewActivity,
    private val onAllow: () -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.requirePermission(onAllow)
    }

}
