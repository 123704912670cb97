/*
 * Callback that hands onAllow to the activity's checkPermissionThen when invoked.
 */
package com.solnevik.sleep.pages.main

internal class ReqPermissionAction(
    private val activity: MainNew2Activity,
    private val onAllow: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        activity.checkPermissionThen(onAllow)
    }
}
