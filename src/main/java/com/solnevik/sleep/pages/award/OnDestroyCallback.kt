/*
 * Callback that shows the challenge dialog, passing true, when invoked.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.helpers.DialogHelper

internal object OnDestroyCallback: () -> Unit {
    override fun invoke() {
        DialogHelper.showChallengeDialog(true)
    }
}
