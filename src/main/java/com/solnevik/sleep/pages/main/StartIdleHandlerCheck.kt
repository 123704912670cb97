/*
 * Shows the zero-challenge button only when the cached config has a non-empty refundChallengeUrl.
 * A missing config hides the button.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.configs.KVConfig

internal class StartIdleHandlerCheck(private val activity: MainNew2Activity) : Function0<Unit> {
    override fun invoke() {
        activity.binding.btnZeroChallenge.visibility =
            if (!KVConfig.getConfigResult()?.refundChallengeUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
