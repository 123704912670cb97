/*
 * Shared singleton action that shows a purchase-failed toast and nothing more.
 */
package com.solnevik.sleep.pages.focus

import app.util.ViewUtils

object PayFailedAction : () -> Unit {

    override fun invoke() {
        ViewUtils.showToast("购买失败")
    }

}
