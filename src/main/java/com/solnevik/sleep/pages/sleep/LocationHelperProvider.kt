/*
 * Singleton function object that builds a new PermissionLintSuppressor on each call.
 */
package com.solnevik.sleep.pages.sleep

import app.alarm.PermissionLintSuppressor

internal object LocationHelperProvider : Function0<PermissionLintSuppressor> {
    override fun invoke(): PermissionLintSuppressor {
        return PermissionLintSuppressor()
    }
}
